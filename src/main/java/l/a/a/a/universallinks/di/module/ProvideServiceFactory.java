/*
 * Supplies the Analytics3 instance by passing the Config from its provider to
 * AppModule.provideService. A null result throws NullPointerException instead of being injected.
 * LinkHandlerComponent caches this factory with DoubleCheck, so its get runs once per component.
 */
package l.a.a.a.universallinks.di.module;

import app.analytics.Analytics3;
import app.deeplink.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideServiceFactory implements Factory<Analytics3> {
    private final AppModule module;

    private final Provider<Config> configProvider;

    public ProvideServiceFactory(AppModule module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public Analytics3 get() {
        return Preconditions.checkNotNull(module.provideService(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Analytics3> create(AppModule module,
        Provider<Config> configProvider) {
        return new ProvideServiceFactory(module, configProvider);
    }
}
