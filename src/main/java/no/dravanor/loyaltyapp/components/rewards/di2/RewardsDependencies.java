/*
 * Lists, as nine accessors, what a screen-level rewards component takes from an application-level
 * RewardsComponent, and adapts that parent to this interface through of. Each accessor of the
 * returned object calls one getter of the parent at the moment it is called. Nothing is cached,
 * and the adapter holds only the parent reference. Which parent getter backs which accessor is set
 * only by the code in of, not by matching names, so a change on either side must be checked
 * against that method.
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

/** What a screen's rewards component takes from the application's rewards component. */
public interface RewardsDependencies {
    RewardsConfig rewardsConfig();

    RewardsApiManager rewardsApiManager();

    CallbackHost sessionManager();

    Task identityManager();

    Context context();

    RewardsState rewardsState();

    AnalyticsTracker3 analyticsTracker();

    AppSettings appSettings();

    DelayedEmitter delayedEmitter();

    /**
     * Builds a new anonymous adapter on each call. The parent is only dereferenced when an
     * accessor runs, so a null parent fails there rather than here.
     */
    static RewardsDependencies of(final RewardsComponent parent) {
        return new RewardsDependencies() {
            @Override
            public RewardsConfig rewardsConfig() {
                return parent.getRewardsConfig();
            }

            @Override
            public RewardsApiManager rewardsApiManager() {
                return parent.getRewardsApiManager();
            }

            @Override
            public CallbackHost sessionManager() {
                return parent.getRefreshTokenDelegate();
            }

            @Override
            public Task identityManager() {
                return parent.getIdentityStore();
            }

            @Override
            public Context context() {
                return parent.getContext();
            }

            @Override
            public RewardsState rewardsState() {
                return parent.getRewardsRepository();
            }

            @Override
            public AnalyticsTracker3 analyticsTracker() {
                return parent.getHttpClient();
            }

            @Override
            public AppSettings appSettings() {
                return parent.getTracker();
            }

            @Override
            public DelayedEmitter delayedEmitter() {
                return parent.getRewardsLocalDataSource();
            }
        };
    }
}
