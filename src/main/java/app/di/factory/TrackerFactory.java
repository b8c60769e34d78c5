/*
 * Dagger factory for the LinkProcessor. get() reads AppConfig from its provider and has
 * AppModule.provideTracker return the config's link processor, throwing NullPointerException with
 * the fixed message if that is null.
 */
package app.di.factory;

import app.deeplink.matcher.LinkProcessor;

import offers.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<LinkProcessor> {

    private final AppModule module;
    private final Provider<AppConfig> configProvider;

    public TrackerFactory(AppModule module, Provider<AppConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<LinkProcessor> create(
            AppModule module,
            Provider<AppConfig> configProvider
    ) {
        return new TrackerFactory(module, configProvider);
    }

    @Override
    public LinkProcessor get() {
        // Nothing is cached here; each call resolves the config again and returns the link
        // processor the config currently holds.
        LinkProcessor tracker = module.provideTracker(configProvider.get());
        Preconditions.checkNotNull(
                tracker,
                "Cannot return null from a non-@Nullable @Provides method"
        );
        return tracker;
    }
}
