/*
 * Whether the use button shows its label (CONTENT) or a spinner (LOADING).
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

public enum PurchasedRewardViewState {
    CONTENT,
    LOADING;

}
