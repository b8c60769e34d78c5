/*
 * Reports the outcome of a join request: success, expired token, or failure.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

public interface JoinProgramCallback {
    void onSuccess();
    void onTokenExpired();
    void onFailure();
}
