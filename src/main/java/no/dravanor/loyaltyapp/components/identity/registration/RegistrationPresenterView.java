/*
 * Presenter contract the registration fragment calls to set the login identifier, initialize,
 * prefill the email field and submit a FormController.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import app.mvp.base.Presenter;

import no.dravanor.loyaltyapp.components.identity.FormController;

public interface RegistrationPresenterView extends Presenter<RegistrationView2> {
    void fillEmail(FormController formController);

    void initialize();

    void setLoginIdentifier(Object obj);

    void submitForm(FormController formController);
}
