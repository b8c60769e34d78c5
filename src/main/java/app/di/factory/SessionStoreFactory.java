/*
 * Dagger factory for the SessionController. get() reads AppConfig from its provider and has
 * AppModule.provideSessionStore return the config's session controller, throwing
 * NullPointerException with the fixed message if it is null.
 */
package app.di.factory;

import offers.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public final class SessionStoreFactory implements Factory<SessionController> {
    private final AppModule module;
    private final Provider<AppConfig> configProvider;

    public SessionStoreFactory(AppModule module, Provider<AppConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<SessionController> create(AppModule module, Provider<AppConfig> configProvider) {
        return new SessionStoreFactory(module, configProvider);
    }

    @Override
    public SessionController get() {
        // This class keeps no instance, so each get() resolves the config again; whether callers
        // see one controller depends on the config and on scoping.
        SessionController sessionStore = module.provideSessionStore(configProvider.get());
        Preconditions.checkNotNull(sessionStore, "Cannot return null from a non-@Nullable @Provides method");
        return sessionStore;
    }
}
