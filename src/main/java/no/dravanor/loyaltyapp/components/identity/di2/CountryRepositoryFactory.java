/*
 * Creates a CountryRepository through ActivityModule2.provideMsisdnParser, feeding it the Config
 * taken from configProvider.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;

public final class CountryRepositoryFactory implements Factory<CountryRepository> {
    private final ActivityModule2 module;
    private final Provider<Config> configProvider;

    public CountryRepositoryFactory(ActivityModule2 module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<CountryRepository> create(ActivityModule2 module, Provider<Config> configProvider) {
        return new CountryRepositoryFactory(module, configProvider);
    }

    @Override
    public CountryRepository get() {
        // The Config is fetched on each call rather than at construction, so the factory can be
        // built before a Config exists. A null result from the module raises a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(this.module.provideMsisdnParser(this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
