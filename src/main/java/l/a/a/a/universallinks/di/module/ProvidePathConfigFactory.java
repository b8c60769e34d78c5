/*
 * Supplies the AppOpenListener by passing the Config from its provider to
 * AppModule.providePathConfig. A null result throws NullPointerException instead of being
 * injected. LinkHandlerComponent caches this factory with DoubleCheck, so the listener is read
 * once per component.
 */
package l.a.a.a.universallinks.di.module;

import app.deeplink.Config;
import app.deeplink.matcher.AppOpenListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvidePathConfigFactory implements Factory<AppOpenListener> {
    private final AppModule module;

    private final Provider<Config> configProvider;

    public ProvidePathConfigFactory(AppModule module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public AppOpenListener get() {
        return Preconditions.checkNotNull(module.providePathConfig(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppOpenListener> create(AppModule module,
        Provider<Config> configProvider) {
        return new ProvidePathConfigFactory(module, configProvider);
    }
}
