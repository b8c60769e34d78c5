/*
 * Receives the outcome of a phone verification: success, expired session, or failure.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

public interface RefreshCallback {
    void success();

    void tokenExpired();

    void error(Throwable t);
}
