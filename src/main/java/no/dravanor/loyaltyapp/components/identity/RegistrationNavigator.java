/*
 * Starts registration from either an email address or phone login credentials.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

public interface RegistrationNavigator {

    void startRegistration(String email);

    void startRegistration(LoginCredentials credentials);
}
