/*
 * Dagger factory that exposes the config's LocaleProvider: get() fetches the config from its
 * provider, asks PusherModule.provideApiConfig for the locale provider, and rejects a null result
 * with NullPointerException.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class ApiConfigProvider implements Factory<app.common.LocaleProvider> {
    private final PusherModule module;
    private final Provider<PusherConfig> configProvider;

    public ApiConfigProvider(PusherModule module, Provider<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<app.common.LocaleProvider> create(PusherModule module, Provider<PusherConfig> configProvider) {
        return new ApiConfigProvider(module, configProvider);
    }

    @Override
    public app.common.LocaleProvider get() {
        // It yields the LocaleProvider held by PusherConfig; nothing new is built here.
        app.common.LocaleProvider localeProvider = module.provideApiConfig(configProvider.get());
        Preconditions.checkNotNull(localeProvider, "Cannot return null from a non-@Nullable @Provides method");
        return localeProvider;
    }
}
