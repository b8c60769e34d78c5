package no.dravanor.loyaltyapp.components.pusher.di;

import g.b.b;
import g.b.d_2;

import i.a.a;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class ApiConfigProvider implements b<l.a.a.a.c.f.a> {
    private final PusherModule module;
    private final a<PusherConfig> configProvider;

    public ApiConfigProvider(PusherModule module, a<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static b<l.a.a.a.c.f.a> create(PusherModule module, a<PusherConfig> configProvider) {
        return new ApiConfigProvider(module, configProvider);
    }

    @Override
    public l.a.a.a.c.f.a get() {
        l.a.a.a.c.f.a localeProvider = module.provideApiConfig(configProvider.get());
        d_2.b(localeProvider, "Cannot return null from a non-@Nullable @Provides method");
        return localeProvider;
    }
}
