/*
 * Adapts AppModule.provideConfig to a Factory. It throws NullPointerException with the given
 * message if the application returns a null Config, so a missing Config fails at the point it is
 * first requested.
 */
package l.a.a.a.universallinks.di.module;

import app.deeplink.Config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideConfigFactory implements Factory<Config> {
    private final AppModule module;

    public ProvideConfigFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Config get() {
        return Preconditions.checkNotNull(module.provideConfig(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Config> create(AppModule module) {
        return new ProvideConfigFactory(module);
    }
}
