/*
 * Dagger factory that builds a new LoyaltyApiAdapter on each get() call from the LoyaltyApi its
 * provider returns then. Whether that api instance is shared depends on the provider's scope.
 */
package no.zenronix.loyaltyapp.components.parking.api.loyalty;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoyaltyApiAdapter_Factory implements Factory<LoyaltyApiAdapter> {
    private final Provider<LoyaltyApi> apiProvider;

    public LoyaltyApiAdapter_Factory(Provider<LoyaltyApi> apiProvider) { 
        this.apiProvider = apiProvider;
    }

    public static Factory<LoyaltyApiAdapter> create(Provider<LoyaltyApi> apiProvider) { 
        return new LoyaltyApiAdapter_Factory(apiProvider);
    }

    @Override
    public LoyaltyApiAdapter get() { 
        return new LoyaltyApiAdapter(apiProvider.get());
    }
}
