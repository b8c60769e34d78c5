/*
 * Supplies the Analytics object by taking the ArticleApiConfig from its provider and returning the
 * config's analytics through AppModule.provideStorage. The object comes from the config rather
 * than being built here, and a null one is turned into a NullPointerException.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.Analytics;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;

public final class StorageFactory implements Factory<Analytics> {
    private final AppModule module;
    private final Provider<ArticleApiConfig> componentProvider;

    public StorageFactory(AppModule module, Provider<ArticleApiConfig> componentProvider) {
        this.module = module;
        this.componentProvider = componentProvider;
    }

    public static Factory<Analytics> create(AppModule module, Provider<ArticleApiConfig> componentProvider) {
        return new StorageFactory(module, componentProvider);
    }

    @Override
    public Analytics get() {
        return checkNotNull(module.provideStorage(componentProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
