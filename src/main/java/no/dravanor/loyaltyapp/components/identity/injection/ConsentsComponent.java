package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.consents.ConsentDetailFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsActivity;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsIntroFragment;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsPresenter2;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentDialogFragment;

public interface ConsentsComponent {

    void inject(ConsentsActivity activity);

    void inject(ConsentsAcceptanceActivity activity);

    void inject(ConsentsIntroFragment fragment);

    void inject(ConsentDetailFragment fragment);

    void inject(ConsentDialogFragment fragment);

    ConsentsPresenter2 consentsPresenter2();

    ConsentsPresenter consentsPresenter();

}
