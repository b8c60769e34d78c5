/*
 * Supplies ParkingAnalytics to the Dagger graph. Each get() pulls a Tracker from its provider and
 * hands it to ServicesModule.provideParkingAnalytics, and a null result is rejected.
 */
package com.zenronix.loyaltyapp.app.di;

import loyalty.shared.app.components.analytics.events.ParkingAnalytics;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides ParkingAnalytics from ServicesModule.provideParkingAnalytics. */
public final class AnalyticsFactory implements Factory<ParkingAnalytics> {
    private final ServicesModule module;
    /**
     * The Tracker is resolved once per get(), and only when ParkingAnalytics is requested.
     */
    private final Provider<Tracker> trackerProvider;

    public AnalyticsFactory(ServicesModule module, Provider<Tracker> trackerProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
    }

    public static Factory<ParkingAnalytics> create(ServicesModule module, Provider<Tracker> trackerProvider) {
        return new AnalyticsFactory(module, trackerProvider);
    }

    @Override
    public ParkingAnalytics get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null,
        // so consumers never receive a null ParkingAnalytics.
        return Preconditions.checkNotNull(module.provideParkingAnalytics(trackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
