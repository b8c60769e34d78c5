/*
 * Supplies the SessionController that IdentityModule.provideSessionProvider builds from a Context
 * and a CountryRepository. The factories here for the link Config, the notification and parking
 * configs, the options menu and the logout Task all take a provider of this type. Inputs are
 * resolved at each get() and nothing is cached.
 */
package com.zenronix.loyaltyapp.app.di;

import android.content.Context;
import com.zenronix.loyaltyapp.app.di.module.IdentityModule;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides SessionController from IdentityModule.provideSessionProvider. */
public final class ProvideSessionProviderFactory implements Factory<SessionController> {
    private final IdentityModule module;
    private final Provider<Context> contextProvider;
    /**
     * CountryRepository is the type ProvideIdentityStoreFactory produces.
     */
    private final Provider<CountryRepository> countryRepositoryProvider;

    public ProvideSessionProviderFactory(IdentityModule module, Provider<Context> contextProvider, Provider<CountryRepository> countryRepositoryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
    }

    public static Factory<SessionController> create(IdentityModule module, Provider<Context> contextProvider, Provider<CountryRepository> countryRepositoryProvider) {
        return new ProvideSessionProviderFactory(module, contextProvider, countryRepositoryProvider);
    }

    @Override
    public SessionController get() {
        // Context is resolved before the repository, and a null controller throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideSessionProvider(contextProvider.get(), countryRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
