/*
 * Produces an ArticleListContract on every get call. It asks ArticlesModule2.createFeedLoader,
 * passing a config and a request freshly taken from the two providers. The null check turns a null
 * result from the module into an immediate NullPointerException with a message.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListContract;
import no.dravanor.loyaltyapp.components.articles.categories.CategoryArticlesRequest;

public final class ArticlesRepositoryModule_ProvidePresenterFactory implements Factory<ArticleListContract> {
  private final ArticlesModule2 module;

  private final Provider<ArticleApiConfig> configProvider;

  private final Provider<CategoryArticlesRequest> requestProvider;

  public ArticlesRepositoryModule_ProvidePresenterFactory(ArticlesModule2 module,
      Provider<ArticleApiConfig> configProvider, Provider<CategoryArticlesRequest> requestProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.requestProvider = requestProvider;
  }

  /**
   * Static factory that does the same as the constructor but returns the value typed as a Factory.
   */
  public static Factory<ArticleListContract> create(ArticlesModule2 module,
      Provider<ArticleApiConfig> configProvider, Provider<CategoryArticlesRequest> requestProvider) {
    return new ArticlesRepositoryModule_ProvidePresenterFactory(module, configProvider, requestProvider);
  }

  @Override
  public ArticleListContract get() {
    // The providers are read in argument order, config first. Nothing is cached here, so each get
    // builds a new loader.
    ArticleListContract provided = module.createFeedLoader(configProvider.get(), requestProvider.get());
    // Preconditions.checkNotNull throws with the given message when the module returns null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
