/*
 * States for setState: LOADING shows the loading layout and CONTENT shows the scroll view.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase;

public enum ViewState {
    CONTENT,
    LOADING
}
