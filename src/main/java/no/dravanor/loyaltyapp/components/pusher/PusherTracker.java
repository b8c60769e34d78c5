/*
 * Receives push lifecycle events for tracking; PusherManager reports session changes with the
 * member id and token, and token removal on logout.
 */
package no.dravanor.loyaltyapp.components.pusher;

public interface PusherTracker {

    void trackLogin(String token, String appInstallationId);

    void trackLogout();

    void trackRegistration(String token, String appInstallationId, String firebaseProjectSlug);

    void trackSessionChange(int memberId, String token);

    void trackTokenRemoved(String token);
}
