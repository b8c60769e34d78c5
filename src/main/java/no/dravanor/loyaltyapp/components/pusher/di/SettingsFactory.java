/*
 * A Dagger factory that reads the LinkProcessor from the resolved PusherConfig through
 * PusherProvidersModule.provideSettings. A null result is rejected.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import app.deeplink.matcher.LinkProcessor;

public final class SettingsFactory implements Factory<LinkProcessor> {
    private final PusherProvidersModule module;
    private final Provider<PusherConfig> configProvider;

    public SettingsFactory(PusherProvidersModule pusherProvidersModule, Provider<PusherConfig> pusherConfigProvider) {
        module = pusherProvidersModule;
        configProvider = pusherConfigProvider;
    }

    public static Factory<LinkProcessor> create(PusherProvidersModule pusherProvidersModule, Provider<PusherConfig> pusherConfigProvider) {
        return new SettingsFactory(pusherProvidersModule, pusherConfigProvider);
    }

    @Override
    public LinkProcessor get() {
        // The result is the config's own processor, so every get with the same cached config
        // yields the object the config returns.
        LinkProcessor provider = module.provideSettings(configProvider.get());
        // A config whose getLinkProcessor returns null makes this throw NullPointerException.
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }
}
