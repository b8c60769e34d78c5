/*
 * Login credentials: username and password, plus an msisdn.
 */
package no.dravanor.loyaltyapp.components.identity.session;

public interface LoginCredentials {

    String getUsername();

    String getPassword();

    String getMsisdn();
}
