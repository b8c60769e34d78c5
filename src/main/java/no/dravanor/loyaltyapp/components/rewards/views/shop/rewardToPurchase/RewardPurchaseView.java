package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;

/**
 * An interface representing a {@code View} that displays basic information about a {@code Reward}
 * that is to be purchased.
 */
public interface RewardPurchaseView {

    void showPurchaseConfirmation();

    void setState(ViewState state);

    void showLimitExceeded();

    void showPurchaseSuccess();

    void showPurchaseError();

    void showMemberLevelTooLow();

    void showSessionExpired();

    void showNotEnoughPoints();

    /**
     * canPurchase is worked out by the presenter from points, price and member level, so the view
     * only renders it.
     */
    void showReward(RewardRRO reward, boolean canPurchase);
}
