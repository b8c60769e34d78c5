/*
 * Receives the outcome of a rewards data load: one of two result types, non-membership, an expired
 * token, or failure.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

public interface GetAllDataCallback {
    void onSuccess(AllDataResponse data);
    void onSuccess(AllDataAfterBalanceChangedResponse data);
    void memberNotInRewardsProgram();
    void onTokenExpired();
    void onFailure();
}
