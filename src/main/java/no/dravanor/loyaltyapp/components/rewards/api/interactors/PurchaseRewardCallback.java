/*
 * Reports a reward purchase: success, expired token, three specific refusals, or a general
 * failure.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

public interface PurchaseRewardCallback {
    void onSuccess();
    void onTokenExpired();
    void onNotEnoughPoints();
    void onLimitExceeded();
    void onMemberLevelNotHighEnough();
    void onFailure();
}
