/*
 * Dagger factory for the Tracker held in PusherConfig: get() fetches the config and reads
 * config.getTracker() through PusherModule.provideTracker. It throws NullPointerException when
 * that is null, because the binding is non-null.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class TrackerProvider implements Factory<Tracker> {
    private final PusherModule module;
    private final Provider<PusherConfig> configProvider;

    public TrackerProvider(PusherModule module, Provider<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<Tracker> create(PusherModule module, Provider<PusherConfig> configProvider) {
        return new TrackerProvider(module, configProvider);
    }

    @Override
    public Tracker get() {
        // Nothing is created; each call returns whatever the config returns at that time.
        Tracker tracker = module.provideTracker(configProvider.get());
        Preconditions.checkNotNull(tracker, "Cannot return null from a non-@Nullable @Provides method");
        return tracker;
    }
}
