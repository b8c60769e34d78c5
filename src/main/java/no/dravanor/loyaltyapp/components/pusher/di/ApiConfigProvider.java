package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class ApiConfigProvider implements Factory<l.a.a.a.c.f.a> {
    private final PusherModule module;
    private final Provider<PusherConfig> configProvider;

    public ApiConfigProvider(PusherModule module, Provider<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<l.a.a.a.c.f.a> create(PusherModule module, Provider<PusherConfig> configProvider) {
        return new ApiConfigProvider(module, configProvider);
    }

    @Override
    public l.a.a.a.c.f.a get() {
        l.a.a.a.c.f.a localeProvider = module.provideApiConfig(configProvider.get());
        d_2.b(localeProvider, "Cannot return null from a non-@Nullable @Provides method");
        return localeProvider;
    }
}
