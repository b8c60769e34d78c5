/*
 * Gives out the CountryRepository from IdentityModule.provideCountryRepository with no inputs of
 * its own. ProvideSessionProviderFactory takes a provider of this type to build the
 * SessionController.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.di.module.IdentityModule;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides CountryRepository from IdentityModule.provideCountryRepository. */
public final class ProvideIdentityStoreFactory implements Factory<CountryRepository> {
    private final IdentityModule module;

    public ProvideIdentityStoreFactory(IdentityModule module) {
        this.module = module;
    }

    public static Factory<CountryRepository> create(IdentityModule module) {
        return new ProvideIdentityStoreFactory(module);
    }

    @Override
    public CountryRepository get() {
        // Each call asks the module again, and null throws NullPointerException.
        return Preconditions.checkNotNull(module.provideCountryRepository(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
