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

/**
 * Gives access to the dependencies of the rewards component.
 *
 * It is built and cached by the RewardsComponentHolder class.
 * */
public interface RewardsComponent {
    Context getContext();

    AppSettings getTracker();

    RewardsConfig getRewardsConfig();

    CallbackHost getRefreshTokenDelegate();

    AnalyticsTracker3 getHttpClient();

    RewardsState getRewardsRepository();

    Task getIdentityStore();

    DelayedEmitter getRewardsLocalDataSource();

    RewardsApiManager getRewardsApiManager();
}
