/*
 * Adapts ArticlesModule2.createFeedLoader to a Dagger Factory of CategoriesPresenter. get()
 * resolves the config and then a CategoryArticlesRequest, hands both to the module and casts the
 * returned value to CategoriesPresenter before the null check.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesRequest;

public final class ArticlesRepositoryModule_ProvideCategoriesPresenterFactory
    implements Factory<CategoriesPresenter> {
  private final ArticlesModule2 module;

  private final Provider<ArticleApiConfig> configProvider;

  private final Provider<CategoryArticlesRequest> requestProvider;

  public ArticlesRepositoryModule_ProvideCategoriesPresenterFactory(
      ArticlesModule2 module,
      Provider<ArticleApiConfig> configProvider,
      Provider<CategoryArticlesRequest> requestProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.requestProvider = requestProvider;
  }

  public static Factory<CategoriesPresenter> create(
      ArticlesModule2 module,
      Provider<ArticleApiConfig> configProvider,
      Provider<CategoryArticlesRequest> requestProvider) {
    return new ArticlesRepositoryModule_ProvideCategoriesPresenterFactory(module, configProvider, requestProvider);
  }

  @Override
  public CategoriesPresenter get() {
    // The cast is checked at run time. A module result that is not a CategoriesPresenter throws
    // ClassCastException here, before the null check. A null result passes the cast and then fails
    // the check with NullPointerException.
    CategoriesPresenter provided = (CategoriesPresenter) module.createFeedLoader(configProvider.get(), requestProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
