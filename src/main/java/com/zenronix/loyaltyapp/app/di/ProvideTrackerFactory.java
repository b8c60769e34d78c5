/*
 * Wraps the injected Tracker into LinkAnalytics through LinkModule.provideLinkAnalytics. The
 * tracker is resolved at every get() and a new LinkAnalytics comes back each time.
 */
package com.zenronix.loyaltyapp.app.di;

import loyalty.shared.app.components.analytics.events.LinkAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides LinkAnalytics from LinkModule.provideLinkAnalytics. */
public final class ProvideTrackerFactory implements Factory<LinkAnalytics> {
    private final LinkModule module;
    private final Provider<Tracker> trackerProvider;

    public ProvideTrackerFactory(LinkModule module, Provider<Tracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static Factory<LinkAnalytics> create(LinkModule module, Provider<Tracker> trackerProvider) {
        return new ProvideTrackerFactory(module, trackerProvider);
    }

    @Override
    public LinkAnalytics get() {
        // The result is the LinkAnalytics type that ProvideRepositoryFactory hands to
        // provideLinkConfig, and null throws NullPointerException.
        return Preconditions.checkNotNull(module.provideLinkAnalytics(trackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
