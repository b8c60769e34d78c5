/*
 * Adapts ArticlesModule2.createSource to a Dagger Factory of CategoryArticlesRequest. Each get()
 * resolves a CategoriesRequest and then a config from its providers, passes both to the module and
 * returns the result after a null check.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;

public final class ArticlesRepositoryModule_ProvideCategoriesFactory
    implements Factory<CategoryArticlesRequest> {
  private final ArticlesModule2 module;

  /**
   * Resolved before configProvider on each get(), so a failure here prevents the config from being
   * requested.
   */
  private final Provider<CategoriesRequest> categoriesProvider;

  private final Provider<ArticleApiConfig> configProvider;

  public ArticlesRepositoryModule_ProvideCategoriesFactory(
      ArticlesModule2 module,
      Provider<CategoriesRequest> categoriesProvider,
      Provider<ArticleApiConfig> configProvider) {
    this.module = module;
    this.categoriesProvider = categoriesProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CategoryArticlesRequest get() {
    CategoryArticlesRequest provided = module.createSource(categoriesProvider.get(), configProvider.get());
    // A null request from the module raises NullPointerException with this message instead of
    // being injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<CategoryArticlesRequest> create(
      ArticlesModule2 module,
      Provider<CategoriesRequest> categoriesProvider,
      Provider<ArticleApiConfig> configProvider) {
    return new ArticlesRepositoryModule_ProvideCategoriesFactory(module, categoriesProvider, configProvider);
  }
}
