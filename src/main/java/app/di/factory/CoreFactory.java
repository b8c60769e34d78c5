/*
 * Dagger factory for AnalyticsTracker2. get() reads AppConfig from its provider and has
 * AppModule.provideCore return the config's analytics tracker, throwing NullPointerException with
 * the fixed message if it is null.
 */
package app.di.factory;

import app.analytics.AnalyticsTracker2;

import offers.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoreFactory implements Factory<AnalyticsTracker2> {
    private final AppModule module;
    private final Provider<AppConfig> configProvider;

    public CoreFactory(AppModule module, Provider<AppConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<AnalyticsTracker2> create(AppModule module, Provider<AppConfig> configProvider) {
        return new CoreFactory(module, configProvider);
    }

    @Override
    public AnalyticsTracker2 get() {
        // The config is resolved on each call, and the tracker instance comes from the config;
        // this class keeps no copy.
        AnalyticsTracker2 core = module.provideCore(configProvider.get());
        Preconditions.checkNotNull(core, "Cannot return null from a non-@Nullable @Provides method");
        return core;
    }
}
