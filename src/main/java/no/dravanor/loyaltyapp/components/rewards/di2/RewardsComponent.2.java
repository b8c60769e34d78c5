package no.dravanor.loyaltyapp.components.rewards.di2;

import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivity;
import no.dravanor.loyaltyapp.components.rewards.achievements.RewardsOverviewFragment;
import no.dravanor.loyaltyapp.components.rewards.activities.RewardsActivitiesFragment;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsShopFragment;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase.RewardToInstantPurchaseActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity;

public interface RewardsComponent {
    void inject(PurchasedRewardActivity activity);

    void inject(RewardToPurchaseActivity activity);

    void inject(RewardsShopFragment fragment);

    void inject(RewardsStatusActivity activity);

    void inject(RewardsActivitiesFragment fragment);

    void inject(RewardsActivity activity);

    void inject(RewardsOverviewFragment fragment);

    void inject(RewardToInstantPurchaseActivity activity);
}
