/*
 * Dagger factory that builds a new AuthInterceptor on each get() call. The LoyaltyConfig is
 * fetched from the provider at that moment, not when the factory is created.
 */
package no.zenronix.loyaltyapp.components.parking.api.loyalty;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
    private final Provider<LoyaltyConfig> configProvider;

    public AuthInterceptor_Factory(Provider<LoyaltyConfig> configProvider) { 
        this.configProvider = configProvider;
    }

    public static Factory<AuthInterceptor> create(Provider<LoyaltyConfig> configProvider) { 
        return new AuthInterceptor_Factory(configProvider);
    }

    @Override
    public AuthInterceptor get() { 
        return new AuthInterceptor(configProvider.get());
    }
}
