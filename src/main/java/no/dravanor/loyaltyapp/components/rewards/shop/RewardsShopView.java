package no.dravanor.loyaltyapp.components.rewards.shop;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardsRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardRRO;
import no.dravanor.loyaltyapp.components.rewards.api.rro.RewardsRRO;

/**
 * In RewardsShopFragment, the adapter-backed calls are ignored while no adapter exists.
 */
public interface RewardsShopView {

    void onItemSelected(int points);

    void onRefresh();

    /**
     * Navigates to the specified purchased reward's detail view
     */
    void openPurchasedReward(PurchasedRewardRRO reward);

    void onReloadRequested();

    /**
     * Navigates to the purchase view of the specified reward
     */
    void openRewardPurchase(RewardRRO reward, int userPoints, int userLevel);

    /**
     * The fragment passes this position to the adapter's scrollToPurchasedReward.
     */
    void onPageSelected2(int position);

    /**
     * Renders rewards in the view
     */
    void showRewards(RewardsRRO rewardsRRO, PurchasedRewardsRRO purchasedRewardsRRO, int userPoints);
}
