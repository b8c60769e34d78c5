package no.dravanor.loyaltyapp.components.pusher.di;

import g.b.b;
import g.b.d_2;

import i.a.a;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class RefreshTokenDelegateProvider implements b<CallbackHost> {
    private final PusherModule module;
    private final a<PusherConfig> configProvider;

    public RefreshTokenDelegateProvider(PusherModule module, a<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static b<CallbackHost> create(PusherModule module, a<PusherConfig> configProvider) {
        return new RefreshTokenDelegateProvider(module, configProvider);
    }

    @Override
    public CallbackHost get() {
        CallbackHost refreshTokenDelegate = module.provideRefreshTokenDelegate(configProvider.get());
        d_2.b(refreshTokenDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return refreshTokenDelegate;
    }
}
