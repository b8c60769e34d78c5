/*
 * Dagger factory that gets a FormVisitor from IdentityModule3.provideSchemaSettings, passing the
 * Config read from its provider.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormVisitor;

public final class LoginStateFactory implements Factory<FormVisitor> {
    private final IdentityModule3 module;

    private final Provider<Config> loginStateProvider;

    public LoginStateFactory(IdentityModule3 module, Provider<Config> loginStateProvider) {
        this.module = module;
        this.loginStateProvider = loginStateProvider;
    }

    public static Factory<FormVisitor> create(IdentityModule3 module, Provider<Config> loginStateProvider) {
        return new LoginStateFactory(module, loginStateProvider);
    }

    @Override
    public FormVisitor get() {
         // The Config is read from the provider on each get() call, not stored in this factory.
         FormVisitor provideSchemaSettings = module.provideSchemaSettings(loginStateProvider.get());
         // A null result throws NullPointerException with this message.
         Preconditions.checkNotNull(provideSchemaSettings, "Cannot return null from a non-@Nullable @Provides method");
         return (FormVisitor)provideSchemaSettings;

    }
}
