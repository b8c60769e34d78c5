/*
 * Declares the contract through which consent screens and the consent dialog receive their
 * dependencies, with one inject method per screen type and two getters that hand out consent
 * presenter objects directly.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.consents.ConsentDetailFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsIntroFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter2;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentDialogFragment;

public interface ConsentsComponent {

    void injectConsentsActivity(ConsentsActivity activity);

    void injectConsentsAcceptanceActivity(ConsentsAcceptanceActivity activity);

    void injectConsentsHandler(ConsentsIntroFragment fragment);

    void injectConsentsFeature(ConsentDetailFragment fragment);

    void injectConsentsDialog(ConsentDialogFragment fragment);

    /**
     * Returns the ConsentsPresenter2 type, which is separate from the ConsentsPresenter returned
     * below, so callers choose by return type rather than by method name.
     */
    ConsentsPresenter2 getConsentsViewModel();

    ConsentsPresenter getConsentsPresenter();

}
