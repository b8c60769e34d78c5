/*
 * Session data: credentials, a token and its getExpiresIn value.
 */
package no.dravanor.loyaltyapp.components.identity.session;

public interface SessionInfo {

    LoginCredentials getCredentials();

    String getToken();

    int getExpiresIn();
}
