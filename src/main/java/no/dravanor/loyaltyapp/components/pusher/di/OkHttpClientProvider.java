package no.dravanor.loyaltyapp.components.pusher.di;

import g.b.b;
import g.b.d_2;

import i.a.a;

import m.x;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class OkHttpClientProvider implements b<x> {
    private final PusherModule module;
    private final a<PusherConfig> configProvider;

    public OkHttpClientProvider(PusherModule module, a<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static b<x> create(PusherModule module, a<PusherConfig> configProvider) {
        return new OkHttpClientProvider(module, configProvider);
    }

    @Override
    public x get() {
        x okHttpClient = module.provideOkHttpClient(configProvider.get());
        d_2.b(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return okHttpClient;
    }
}
