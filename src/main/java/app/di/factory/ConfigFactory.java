/*
 * Dagger factory exposing the AppConfig that AppModule reads from the Application; many other
 * factories here consume it through a Provider<AppConfig>.
 */
package app.di.factory;

import offers.AppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<AppConfig> {
    private final AppModule module;

    public ConfigFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<AppConfig> create(AppModule module) {
        return new ConfigFactory(module);
    }

    @Override
    public AppConfig get() {
        // A null config fails here with NullPointerException rather than later inside a dependent
        // provider.
        AppConfig config = module.getConfig();
        Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
