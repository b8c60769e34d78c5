/*
 * Dagger factory for the CallbackHost. get() reads AppConfig from its provider and has
 * AppModule.provideAuthStore return the config's callback host, throwing NullPointerException with
 * the fixed message when it is null.
 */
package app.di.factory;

import offers.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

public final class AuthStoreFactory implements Factory<CallbackHost> {
    private final AppModule module;
    private final Provider<AppConfig> configProvider;

    public AuthStoreFactory(AppModule module, Provider<AppConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<CallbackHost> create(AppModule module, Provider<AppConfig> configProvider) {
        return new AuthStoreFactory(module, configProvider);
    }

    @Override
    public CallbackHost get() {
        // Nothing is cached here; every get() resolves the config again and asks the module, so
        // sharing one host is left to the provider and the config.
        CallbackHost authStore = module.provideAuthStore(configProvider.get());
        Preconditions.checkNotNull(authStore, "Cannot return null from a non-@Nullable @Provides method");
        return authStore;
    }
}
