package no.dravanor.loyaltyapp.components.pusher.api;

import g.b.b;

import i.a.a;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class AuthHeaderInterceptorFactory implements b<AuthHeaderInterceptor> {
    private final a<PusherConfig> configProvider;

    public AuthHeaderInterceptorFactory(a<PusherConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static b<AuthHeaderInterceptor> create(a<PusherConfig> configProvider) {
        return new AuthHeaderInterceptorFactory(configProvider);
    }

    @Override
    public AuthHeaderInterceptor get() {
        return new AuthHeaderInterceptor(configProvider.get());
    }
}
