/*
 * Receives the outcome of a reward-use request: the usage record, a plain failure, or an expired
 * token.
 */
package no.dravanor.loyaltyapp.components.rewards.api.interactors;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardUsageRRO;

public interface UseRewardCallback {

    void onSuccess(PurchasedRewardUsageRRO usage);

    void onFailure();

    void onTokenExpired();
}
