/*
 * Turns the injected Tracker into an AnalyticsTracker through IdentityModule.provideAnalytics. The
 * tracker is taken from its provider only when get() runs, and each get() repeats the module call.
 */
package com.zenronix.loyaltyapp.app.di;

import app.analytics.AnalyticsTracker;
import com.zenronix.loyaltyapp.app.di.module.IdentityModule;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides AnalyticsTracker from IdentityModule.provideAnalytics. */
public final class ProvideAnalyticsFactory implements Factory<AnalyticsTracker> {
    private final IdentityModule module;
    private final Provider<Tracker> trackerProvider;

    public ProvideAnalyticsFactory(IdentityModule module, Provider<Tracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static Factory<AnalyticsTracker> create(IdentityModule module, Provider<Tracker> trackerProvider) {
        return new ProvideAnalyticsFactory(module, trackerProvider);
    }

    @Override
    public AnalyticsTracker get() {
        // The Tracker is resolved first and the module is called after it, and a null
        // AnalyticsTracker ends in NullPointerException.
        return Preconditions.checkNotNull(module.provideAnalytics(trackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
