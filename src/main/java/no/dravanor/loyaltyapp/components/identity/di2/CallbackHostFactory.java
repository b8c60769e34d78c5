/*
 * Builds a CallbackHost by taking a Config from sessionProvider and passing it to
 * IdentityModule3.provideSessionSettings. The static create method is a shorthand for the
 * constructor with the same argument order.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

public final class CallbackHostFactory implements Factory<CallbackHost> {
    private final IdentityModule3 module;
    private final Provider<Config> sessionProvider;

    public CallbackHostFactory(IdentityModule3 module, Provider<Config> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<CallbackHost> create(IdentityModule3 module, Provider<Config> sessionProvider) {
        return new CallbackHostFactory(module, sessionProvider);
    }

    @Override
    public CallbackHost get() {
        // The Config is requested again on every get call, and this factory keeps no instance of
        // its own. Whether the same object comes back depends on how sessionProvider is bound. A
        // null result becomes a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideSessionSettings(this.sessionProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
