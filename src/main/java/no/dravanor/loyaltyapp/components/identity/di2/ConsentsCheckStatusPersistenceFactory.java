/*
 * Produces a ConsentsCheckStatusPersistence by pulling a Config, an Android Context and an
 * IdentityManager from their providers and handing them to
 * IdentityModule3.provideConsentsPresenter. Only the module and the three providers are stored.
 * Each get call resolves all three again, so any sharing of instances comes from how those
 * providers are bound. Nothing is checked at construction, so a null module or provider shows up
 * only when get runs.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsCheckStatusPersistence;

public final class ConsentsCheckStatusPersistenceFactory implements Factory<ConsentsCheckStatusPersistence> {
    private final IdentityModule3 module;
    private final Provider<Config> configProvider;
    private final Provider<Context> contextProvider;
    private final Provider<IdentityManager> identityManagerProvider;

    public ConsentsCheckStatusPersistenceFactory(IdentityModule3 module, Provider<Config> configProvider, Provider<Context> contextProvider, Provider<IdentityManager> identityManagerProvider) {
        this.module = module;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.identityManagerProvider = identityManagerProvider;
    }

    public static Factory<ConsentsCheckStatusPersistence> create(IdentityModule3 module, Provider<Config> configProvider, Provider<Context> contextProvider, Provider<IdentityManager> identityManagerProvider) {
        return new ConsentsCheckStatusPersistenceFactory(module, configProvider, contextProvider, identityManagerProvider);
    }

    @Override
    public ConsentsCheckStatusPersistence get() {
        // Java evaluates arguments left to right, so the providers are read as config, then
        // context, then identity manager. This matches the module method's parameter order. A null
        // return becomes a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideConsentsPresenter(this.configProvider.get(), this.contextProvider.get(), this.identityManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
