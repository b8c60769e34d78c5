/*
 * Supplies an IdentityManager by resolving an Android Context and a Config and passing both to
 * IdentityModule3.provideIdentityStorage. The constructor and create take the module first, then
 * context, then config. Callers must keep that order, because both providers are plain Provider
 * types and a swap would not compile only where their generic types differ.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;

public final class IdentityManagerFactory implements Factory<IdentityManager> {
    private final Provider<Context> contextProvider;
    private final IdentityModule3 module;
    private final Provider<Config> configProvider;

    public IdentityManagerFactory(IdentityModule3 module, Provider<Context> contextProvider, Provider<Config> configProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static Factory<IdentityManager> create(IdentityModule3 module, Provider<Context> contextProvider, Provider<Config> configProvider) {
        return new IdentityManagerFactory(module, contextProvider, configProvider);
    }

    @Override
    public IdentityManager get() {
        // The Context is resolved before the Config, matching provideIdentityStorage's parameters.
        // If the module returns null, checkNotNull throws instead of passing null on.
        return Preconditions.checkNotNull(this.module.provideIdentityStorage(this.contextProvider.get(), this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
