/*
 * Dagger factory that creates a new PushOpenTracker on each get(), wiring in a PusherTracker and a
 * PusherSession resolved from their providers at that moment.
 */
package no.dravanor.loyaltyapp.components.pusher.tracking;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.PusherSession;
import no.dravanor.loyaltyapp.components.pusher.PusherTracker;

public final class PushOpenTrackerFactory implements Factory<PushOpenTracker> {
    private final Provider<PusherTracker> trackerProvider;
    private final Provider<PusherSession> sessionProvider;

    public PushOpenTrackerFactory(Provider<PusherTracker> trackerProvider, Provider<PusherSession> sessionProvider) {
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<PushOpenTracker> create(Provider<PusherTracker> trackerProvider,
            Provider<PusherSession> sessionProvider) {
        return new PushOpenTrackerFactory(trackerProvider, sessionProvider);
    }

    @Override
    public PushOpenTracker get() {
        // Both providers are called on every get(), and PushOpenTracker's constructor rejects null
        // for either one.
        return new PushOpenTracker(trackerProvider.get(), sessionProvider.get());
    }
}
