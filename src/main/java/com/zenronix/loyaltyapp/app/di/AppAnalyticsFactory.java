/*
 * Supplies AnalyticsTracker to the graph. get() takes a Tracker from its provider and passes it to
 * AppDataModule.provideAppAnalytics, which wraps it in a new AppAnalytics on each call.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides AnalyticsTracker from AppDataModule.provideAppAnalytics. */
public final class AppAnalyticsFactory implements Factory<AnalyticsTracker> {
    private final AppDataModule module;
    private final Provider<Tracker> trackerProvider;

    public AppAnalyticsFactory(AppDataModule module, Provider<Tracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static Factory<AnalyticsTracker> create(AppDataModule module, Provider<Tracker> trackerProvider) {
        return new AppAnalyticsFactory(module, trackerProvider);
    }

    @Override
    public AnalyticsTracker get() {
        // The module as shown always returns a new object. checkNotNull would still turn a null
        // into a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideAppAnalytics(trackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
