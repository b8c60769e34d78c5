/*
 * Dagger factory for the CallbackHost used as the refresh-token delegate: get() reads the config
 * and returns its getRefreshTokenDelegate() value through PusherModule.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class RefreshTokenDelegateProvider implements Factory<CallbackHost> {
    private final PusherModule module;
    private final Provider<PusherConfig> configProvider;

    public RefreshTokenDelegateProvider(PusherModule module, Provider<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<CallbackHost> create(PusherModule module, Provider<PusherConfig> configProvider) {
        return new RefreshTokenDelegateProvider(module, configProvider);
    }

    @Override
    public CallbackHost get() {
        // This is the type that provideTokenUpdater passes on to TokenUpdater and from there to
        // BaseInteractor. A null from the config throws NullPointerException here rather than
        // later.
        CallbackHost refreshTokenDelegate = module.provideRefreshTokenDelegate(configProvider.get());
        Preconditions.checkNotNull(refreshTokenDelegate, "Cannot return null from a non-@Nullable @Provides method");
        return refreshTokenDelegate;
    }
}
