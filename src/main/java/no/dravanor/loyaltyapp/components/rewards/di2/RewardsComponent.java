/*
 * Declares the rewards object graph as seen from outside: nine accessors for shared objects and
 * eight inject methods, one for each rewards screen. Callers use the accessors to reach objects
 * directly, and an activity or fragment calls inject with itself to have its dependencies filled
 * in. In DaggerRewardsComponent, most accessors return objects cached for the component's life,
 * and each inject builds a new screen-level component.
 */
package no.dravanor.loyaltyapp.components.rewards.di2;

import android.content.Context;

import app.analytics.AnalyticsTracker3;
import app.common.AppSettings;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApiManager;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsState;
import no.dravanor.loyaltyapp.components.rewards.shop.DelayedEmitter;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsStatusActivity;
import no.dravanor.loyaltyapp.components.rewards.achievements.RewardsOverviewFragment;
import no.dravanor.loyaltyapp.components.rewards.activities.RewardsActivitiesFragment;
import no.dravanor.loyaltyapp.components.rewards.shop.RewardsShopFragment;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToInstantPurchase.RewardToInstantPurchaseActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.rewardToPurchase.RewardToPurchaseActivity;

/**
 * Gives access to the dependencies of the rewards component.
 *
 * It is built and cached by the RewardsComponentHolder class.
 * */
public interface RewardsComponent {
    Context getContext();

    AppSettings getTracker();

    RewardsConfig getRewardsConfig();

    /**
     * Returns the CallbackHost that UseRewardInteractor listens on to retry a request after an
     * HTTP 460.
     */
    CallbackHost getRefreshTokenDelegate();

    AnalyticsTracker3 getHttpClient();

    RewardsState getRewardsRepository();

    Task getIdentityStore();

    DelayedEmitter getRewardsLocalDataSource();

    /**
     * Not cached in DaggerRewardsComponent, so two calls may return different managers over the
     * same RewardsApi.
     */
    RewardsApiManager getRewardsApiManager();

    /**
     * The inject overload is chosen at compile time from the argument's static type, so a screen
     * must pass itself as its own type, not as a plain Activity or Fragment.
     */
    void inject(PurchasedRewardActivity activity);

    void inject(RewardToPurchaseActivity activity);

    void inject(RewardsShopFragment fragment);

    void inject(RewardsStatusActivity activity);

    void inject(RewardsActivitiesFragment fragment);

    void inject(RewardsActivity activity);

    void inject(RewardsOverviewFragment fragment);

    void inject(RewardToInstantPurchaseActivity activity);
}
