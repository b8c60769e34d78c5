package no.dravanor.loyaltyapp.components.pusher.di;

import g.b.b;
import g.b.d_2;

import i.a.a;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class TrackerProvider implements b<Tracker> {
    private final PusherModule module;
    private final a<PusherConfig> configProvider;

    public TrackerProvider(PusherModule module, a<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static b<Tracker> create(PusherModule module, a<PusherConfig> configProvider) {
        return new TrackerProvider(module, configProvider);
    }

    @Override
    public Tracker get() {
        Tracker tracker = module.provideTracker(configProvider.get());
        d_2.b(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
