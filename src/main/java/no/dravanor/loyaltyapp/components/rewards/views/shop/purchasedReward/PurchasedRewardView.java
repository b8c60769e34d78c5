/*
 * Callbacks the presenter uses to drive the screen. PurchasedRewardActivity implements them, and
 * each activationTime passed comes from the rewards state.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

public interface PurchasedRewardView {
    void showConfirmDialog(int activationTime);

    void showNotEligible();

    void showReward(PurchasedRewardRRO reward, int activationTime);

    void showRewardProgress(PurchasedRewardRRO reward, int activationTime);

    void showSessionExpired();

    void showState(PurchasedRewardViewState state);

    void showUsageLimit(PurchasedRewardRRO reward);

    void showUseError();
}
