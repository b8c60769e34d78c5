/*
 * Dagger factory that builds a LoyaltyApiAdapter from a LoyaltyApi and a NotificationConfig, each
 * taken from its own provider.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.api.loyalty;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class LoyaltyApiAdapter_Factory implements Factory<LoyaltyApiAdapter> {
    private final Provider<LoyaltyApi> apiProvider;
    private final Provider<NotificationConfig> configProvider;

    public LoyaltyApiAdapter_Factory(Provider<LoyaltyApi> apiProvider, Provider<NotificationConfig> configProvider) {
        this.apiProvider = apiProvider;
        this.configProvider = configProvider;
    }

    public static Factory<LoyaltyApiAdapter> create(Provider<LoyaltyApi> apiProvider, Provider<NotificationConfig> configProvider) {
        return new LoyaltyApiAdapter_Factory(apiProvider, configProvider);
    }

    @Override
    public LoyaltyApiAdapter get() {
        // Makes a new adapter per call; both providers are queried at that moment, api first and
        // then config, and nothing is cached here.
        return new LoyaltyApiAdapter(this.apiProvider.get(), this.configProvider.get());
    }
}
