/*
 * Dagger factory for the session Task. get() reads AppConfig from its provider and has
 * AppModule.provideAuthSession return the config's task, throwing NullPointerException with the
 * fixed message if that is null.
 */
package app.di.factory;

import offers.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.Task;

public final class AuthSessionFactory implements Factory<Task> {
    private final AppModule module;
    private final Provider<AppConfig> configProvider;

    public AuthSessionFactory(AppModule module, Provider<AppConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<Task> create(AppModule module, Provider<AppConfig> configProvider) {
        return new AuthSessionFactory(module, configProvider);
    }

    @Override
    public Task get() {
        // The config is fetched through its provider on every call, so any reuse of instances
        // depends on that provider's scoping rather than on this class.
        Task authSession = module.provideAuthSession(configProvider.get());
        Preconditions.checkNotNull(authSession, "Cannot return null from a non-@Nullable @Provides method");
        return authSession;
    }
}
