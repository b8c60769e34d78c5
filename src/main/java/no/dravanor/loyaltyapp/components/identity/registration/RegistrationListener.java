/*
 * Callback told that registration has started, receiving the registration view.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

public interface RegistrationListener {

    public void onRegistrationStarted(final RegistrationView2 view);
}
