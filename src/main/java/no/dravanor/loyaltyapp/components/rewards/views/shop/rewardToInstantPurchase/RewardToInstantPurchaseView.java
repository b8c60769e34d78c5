/*
 * Calls made on the instant-purchase screen, implemented by RewardToInstantPurchaseActivity to
 * switch loading and content, fill reward data, and show purchase results and error messages.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;

public interface RewardToInstantPurchaseView {
    void showLevelTooLow();
    void setViewState(ViewState view);
    void setReward(RewardRRO reward);
    /**
     * The activity treats isAvailable as affordability, enabling the buy button and choosing the
     * note; purchasedReward may be null.
     */
    void showReward(RewardRRO reward, boolean isAvailable, PurchasedRewardRRO purchasedReward, int level);
    void showPurchasedReward(PurchasedRewardRRO reward, int level);
    void showPurchaseSuccess();
    void shareReward();
    void showTermsDialog();
    void showErrorDialog();
    void showRetryDialog();
    void showConfirmDialog();
    void onRetryClicked();
    void showNotEnoughPointsError();
    void showLimitExceededError();
    void onSessionExpired();
}
