/*
 * Screen modes for setViewState: loading panel or content, one at a time.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase;

public enum ViewState {
    CONTENT,
    LOADING
}
