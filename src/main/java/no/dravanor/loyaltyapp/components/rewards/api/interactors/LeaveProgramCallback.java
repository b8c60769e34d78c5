/*
 * Reports the outcome of a leave request: success, expired token, or failure.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

public interface LeaveProgramCallback {
    void onSuccess();
    void onTokenExpired();
    void onFailure();
}
