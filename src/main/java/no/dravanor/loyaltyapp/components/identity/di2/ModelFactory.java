/*
 * Dagger factory that obtains an IntentHandler from ActivityModule.provideNavigator, passing the
 * Config read from its provider.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public final class ModelFactory implements Factory<IntentHandler> {
    private final ActivityModule module;

    private final Provider<Config> loginStateProvider;

    public ModelFactory(ActivityModule module, Provider<Config> loginStateProvider) {
        this.module = module;
        this.loginStateProvider = loginStateProvider;
    }

    public static Factory<IntentHandler> create(ActivityModule module, Provider<Config> loginStateProvider) {
        return new ModelFactory(module, loginStateProvider);
    }

    @Override
    public IntentHandler get() {
         // Config is fetched on each get() call, so this factory holds no Config of its own.
         IntentHandler provideNavigator = module.provideNavigator(loginStateProvider.get());
         // A null handler from the module throws NullPointerException with this message.
         Preconditions.checkNotNull(provideNavigator, "Cannot return null from a non-@Nullable @Provides method");
         return (IntentHandler)provideNavigator;

    }
}
