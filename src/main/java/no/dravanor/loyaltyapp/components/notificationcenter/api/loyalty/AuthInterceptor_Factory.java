/*
 * Dagger factory that builds an AuthInterceptor from a provided NotificationConfig.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.loyalty;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
    private final Provider<NotificationConfig> configProvider;

    public AuthInterceptor_Factory(Provider<NotificationConfig> configProvider) {
        this.configProvider = configProvider;
    }

    public static Factory<AuthInterceptor> create(Provider<NotificationConfig> configProvider) {
        return new AuthInterceptor_Factory(configProvider);
    }

    @Override
    public AuthInterceptor get() {
        // Each call makes a new interceptor and pulls the config from the provider at that moment;
        // any reuse comes from whoever wraps this factory.
        return new AuthInterceptor(this.configProvider.get());
    }
}
