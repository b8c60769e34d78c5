package no.dravanor.loyaltyapp.components.pusher.tracking;

import g.b.b;

import i.a.a;

import no.dravanor.loyaltyapp.components.pusher.PusherSession;
import no.dravanor.loyaltyapp.components.pusher.PusherTracker;

public final class PushOpenTrackerFactory implements b<PushOpenTracker> {
    private final a<PusherTracker> trackerProvider;
    private final a<PusherSession> sessionProvider;

    public PushOpenTrackerFactory(a<PusherTracker> trackerProvider, a<PusherSession> sessionProvider) {
        this.trackerProvider = trackerProvider;
        this.sessionProvider = sessionProvider;
    }

    public static b<PushOpenTracker> create(a<PusherTracker> trackerProvider,
            a<PusherSession> sessionProvider) {
        return new PushOpenTrackerFactory(trackerProvider, sessionProvider);
    }

    @Override
    public PushOpenTracker get() {
        return new PushOpenTracker(trackerProvider.get(), sessionProvider.get());
    }
}
