/*
 * A Dagger factory that wraps the resolved DMP Tracker in a PusherTracker through
 * PusherProvidersModule.provideTracker. A null result is rejected.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.pusher.PusherTracker;

public final class TrackerFactory implements Factory<PusherTracker> {
    private final PusherProvidersModule module;
    private final Provider<Tracker> dmpTrackerProvider;

    public TrackerFactory(PusherProvidersModule pusherProvidersModule, Provider<Tracker> dmpTrackerProvider2) {
        module = pusherProvidersModule;
        dmpTrackerProvider = dmpTrackerProvider2;
    }

    public static Factory<PusherTracker> create(PusherProvidersModule pusherProvidersModule, Provider<Tracker> dmpTrackerProvider2) {
        return new TrackerFactory(pusherProvidersModule, dmpTrackerProvider2);
    }

    @Override
    public PusherTracker get() {
        // The module makes a new PusherTrackerImpl around the given Tracker on each call; the
        // component's DoubleCheck wrapper makes this run once per component.
        PusherTracker tracker = module.provideTracker(dmpTrackerProvider.get());
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
