/*
 * Dagger-style factory that yields a CategoriesRequest by handing the CategoriesApi from its
 * provider to the module's provideCategoryStore method.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesApi;

public final class ArticleCategoriesProvider implements Factory<CategoriesRequest> {
    private final CategoriesModule module;
    private final Provider<CategoriesApi> configProvider;

    public ArticleCategoriesProvider(CategoriesModule module, Provider<CategoriesApi> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<CategoriesRequest> create(CategoriesModule module, Provider<CategoriesApi> configProvider) {
        return new ArticleCategoriesProvider(module, configProvider);
    }

    @Override
    public CategoriesRequest get() {
        // Each get() asks the provider again and calls the module again, so nothing is cached
        // here. A null result throws NullPointerException with the given message.
        return Preconditions.checkNotNull(this.module.provideCategoryStore(this.configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
