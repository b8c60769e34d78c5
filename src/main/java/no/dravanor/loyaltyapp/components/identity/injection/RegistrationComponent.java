/*
 * Declares the registration screens' entry points: five inject methods, one per screen type, and
 * three getters. DaggerIdentityComponent3 implements it, passing each inject call to a single
 * MembersInjector and each getter to a single provider's get.
 */
package no.dravanor.loyaltyapp.components.identity.injection;

import no.dravanor.loyaltyapp.components.identity.interests.InterestsPresenter;
import no.dravanor.loyaltyapp.components.identity.interests.RegistrationInterestsFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragment;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationFragment2;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationLoginWithLinkActivity;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenter;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationPresenterView;

public interface RegistrationComponent {
    void injectRegistrationBase(RegistrationInterestsFragment instance);
    void injectRegistrationLoginWithLink(RegistrationLoginWithLinkActivity instance);
    void injectRegistrationFragment(RegistrationFragment instance);
    void injectRegistration(RegistrationActivity instance);
    void injectRegistrationStep(RegistrationFragment2 instance);

    RegistrationPresenterView getRegistrationPresenter();
    RegistrationPresenter getRegistrationRepository();
    /**
     * Shares its name and InterestsPresenter return type with ProfileComponent, so one
     * implementation can back both.
     */
    InterestsPresenter getSessionManager();
}
