/*
 * Dagger factory returning the PusherConfig that PusherModule captured at construction; many
 * factories here take a provider of this type.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class PusherConfigProvider implements Factory<PusherConfig> {
    private final PusherModule module;

    public PusherConfigProvider(PusherModule module) {
        this.module = module;
    }

    public static Factory<PusherConfig> create(PusherModule module) {
        return new PusherConfigProvider(module);
    }

    @Override
    public PusherConfig get() {
        PusherConfig config = module.getConfig();
        // This is never null once the module exists, because its constructor throws otherwise.
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
