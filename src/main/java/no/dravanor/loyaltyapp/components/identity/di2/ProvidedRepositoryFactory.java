/*
 * Supplies Config by calling IdentityModule3.provideIdentityComponent with no arguments. Config is
 * the type that several other factories here take through a Provider<Config>.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.Config;

public final class ProvidedRepositoryFactory implements Factory<Config> {
    private final IdentityModule3 module;

    public ProvidedRepositoryFactory(IdentityModule3 module) {
        this.module = module;
    }

    public static Factory<Config> create(IdentityModule3 module) {
        return new ProvidedRepositoryFactory(module);
    }

    @Override
    public Config get() {
        // The module is asked again on each call, so this factory keeps no Config of its own. A
        // null from the module is turned into a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideIdentityComponent(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
