/*
 * Dagger factory that builds a new AuthHeaderInterceptor on each get(), taking the config from its
 * provider at that moment rather than at construction.
 */
package no.dravanor.loyaltyapp.components.pusher.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class AuthHeaderInterceptorFactory implements Factory<AuthHeaderInterceptor> {
    private final Provider<PusherConfig> configProvider;

    public AuthHeaderInterceptorFactory(Provider<PusherConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static Factory<AuthHeaderInterceptor> create(Provider<PusherConfig> configProvider) {
        return new AuthHeaderInterceptorFactory(configProvider);
    }

    @Override
    public AuthHeaderInterceptor get() {
        // Nothing is cached, so every call yields a fresh interceptor.
        return new AuthHeaderInterceptor(configProvider.get());
    }
}
