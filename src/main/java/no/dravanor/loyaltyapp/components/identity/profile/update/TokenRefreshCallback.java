/*
 * Outcome callback used by MsisdnVerifier: success, an error with its cause, or an expired token.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

public interface TokenRefreshCallback {
    void tokenExpired();
    void success();
    void error(Throwable err);
}
