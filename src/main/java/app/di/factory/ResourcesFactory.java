/*
 * Dagger factory supplying AppSettings, read through AppModule from the Application cast to
 * OffersComponent.
 */
package app.di.factory;

import app.common.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<AppSettings> {

    private final AppModule module;

    public ResourcesFactory(AppModule module) {
        this.module = module;
    }

    public static Factory<AppSettings> create(AppModule module) {
        return new ResourcesFactory(module);
    }

    @Override
    public AppSettings get() {
        // The settings come straight from the Application on each call; a null there throws
        // NullPointerException with the fixed message.
        AppSettings resources = module.provideResources();
        Preconditions.checkNotNull(resources,
                "Cannot return null from a non-@Nullable @Provides method"
        );
        return resources;
    }
}
