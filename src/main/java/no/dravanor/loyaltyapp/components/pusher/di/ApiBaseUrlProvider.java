package no.dravanor.loyaltyapp.components.pusher.di;

import g.b.b;
import g.b.d_2;

import i.a.a;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class ApiBaseUrlProvider implements b<String> {
    private final PusherModule module;
    private final a<PusherConfig> configProvider;

    public ApiBaseUrlProvider(PusherModule module, a<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static b<String> create(PusherModule module, a<PusherConfig> configProvider) {
        return new ApiBaseUrlProvider(module, configProvider);
    }

    @Override
    public String get() {
        String string = module.provideApiBaseUrl(configProvider.get());
        d_2.b(string, "Cannot return null from a non-@Nullable @Provides method");
        return string;
    }
}
