/*
 * Returns the Delegate produced by IdentityModule3.provideAnalytics, calling the module on every
 * get() with no arguments and no caching; a null result throws NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

public final class TokenStoreFactory implements Factory<Delegate> {
    private final IdentityModule3 module;

    public TokenStoreFactory(IdentityModule3 module) {
        this.module = module;
    }

    public static Factory<Delegate> create(IdentityModule3 module) {
        return new TokenStoreFactory(module);
    }

    @Override
    public Delegate get() {
        // Delegate is the type ForcedProfileUpdateFactory2 and ProfileServiceFactory take as an
        // input.
        Delegate delegate = module.provideAnalytics();
        Preconditions.checkNotNull(delegate, "Cannot return null from a non-@Nullable @Provides method");
        return delegate;
    }
}
