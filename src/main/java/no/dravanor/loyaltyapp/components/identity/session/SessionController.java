/*
 * Clears the session or returns the current SessionInfo.
 */
package no.dravanor.loyaltyapp.components.identity.session;

public interface SessionController {

    // Session interface
    public void clear();

    SessionInfo getSession();


}
