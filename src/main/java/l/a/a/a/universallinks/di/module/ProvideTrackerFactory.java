/*
 * Supplies the LocaleProvider by passing the Config from its provider to AppModule.provideTracker.
 * A null result is rejected with a NullPointerException. LinkHandlerComponent caches this factory
 * with DoubleCheck, so the value is read from Config once per component.
 */
package l.a.a.a.universallinks.di.module;

import app.common.LocaleProvider;
import app.deeplink.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideTrackerFactory implements Factory<LocaleProvider> {
    private final AppModule module;

    private final Provider<Config> configProvider;

    public ProvideTrackerFactory(AppModule module, Provider<Config> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    @Override
    public LocaleProvider get() {
        return Preconditions.checkNotNull(module.provideTracker(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocaleProvider> create(AppModule module,
        Provider<Config> configProvider) {
        return new ProvideTrackerFactory(module, configProvider);
    }
}
