/*
 * Supplies the SessionController by fetching the Config from its provider and passing it to
 * AppModule.provideIdentity. A null result becomes a NullPointerException instead of reaching
 * injection. LinkHandlerComponent wraps both this factory and the Config provider in DoubleCheck,
 * so this get runs once per component.
 */
package l.a.a.a.universallinks.di.module;

import app.deeplink.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public final class ProvideIdentityFactory implements Factory<SessionController> {
    private final AppModule module;

    private final Provider<Config> configProvider;

    public ProvideIdentityFactory(AppModule module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public SessionController get() {
        return Preconditions.checkNotNull(module.provideIdentity(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SessionController> create(AppModule module,
        Provider<Config> configProvider) {
        return new ProvideIdentityFactory(module, configProvider);
    }
}
