/*
 * Dagger factory for OffersApiManager. On each get it reads the app config, the offers service and
 * the translations service from their providers and passes them to the constructor. Nothing is
 * cached, so every call builds a new manager.
 */
package no.dravanor.loyaltyapp.components.offers.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import offers.AppConfig;

public final class OffersApiManager_Factory implements Factory<OffersApiManager> {
    private final Provider<AppConfig> configProvider;
    private final Provider<OffersApi> apiProvider;
    private final Provider<TranslatorApi> translatorApiProvider;

    /**
     * Only stores the providers. None of them is queried until get runs.
     */
    public OffersApiManager_Factory(Provider<AppConfig> provider, Provider<OffersApi> provider2, Provider<TranslatorApi> provider3) {
        this.configProvider = provider;
        this.apiProvider = provider2;
        this.translatorApiProvider = provider3;
    }

    public static Factory<OffersApiManager> create(Provider<AppConfig> provider, Provider<OffersApi> provider2, Provider<TranslatorApi> provider3) {
        return new OffersApiManager_Factory(provider, provider2, provider3);
    }

    @Override // javax.inject.Provider
    public OffersApiManager get() {
        // Arguments go positionally as config, offers API, then translator API. Each provider's
        // generic type differs, so wiring them in the wrong order at create fails to compile.
        return new OffersApiManager(this.configProvider.get(), this.apiProvider.get(), this.translatorApiProvider.get());
    }
}
