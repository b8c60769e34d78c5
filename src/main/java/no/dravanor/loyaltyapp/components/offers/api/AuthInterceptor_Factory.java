/*
 * Dagger factory that builds a new AuthInterceptor on each get. It takes the AppConfig from its
 * provider at that moment, not at construction.
 */
package no.dravanor.loyaltyapp.components.offers.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import offers.AppConfig;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
    private final Provider<AppConfig> configProvider;

    public AuthInterceptor_Factory(Provider<AppConfig> provider) {
        this.configProvider = provider;
    }

    public static Factory<AuthInterceptor> create(Provider<AppConfig> provider) {
        return new AuthInterceptor_Factory(provider);
    }

    @Override // javax.inject.Provider
    public AuthInterceptor get() {
        // No instance is cached here, so each call gives a distinct interceptor.
        return new AuthInterceptor(this.configProvider.get());
    }
}
