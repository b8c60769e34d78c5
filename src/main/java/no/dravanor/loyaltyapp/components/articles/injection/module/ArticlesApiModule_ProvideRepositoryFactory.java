/*
 * Wraps ArticlesApiModule.provideRepository as a Dagger Factory, so each get() reads an
 * ArticleApiConfig from its provider and asks the module for a HeaderInterceptor.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;

public final class ArticlesApiModule_ProvideRepositoryFactory
    implements Factory<HeaderInterceptor> {
  private final ArticlesApiModule module;

  private final Provider<ArticleApiConfig> configProvider;

  public ArticlesApiModule_ProvideRepositoryFactory(
      ArticlesApiModule module,
      Provider<ArticleApiConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public HeaderInterceptor get() {
    // The config is fetched at get() time, not at construction, so nothing is resolved until an
    // interceptor is requested.
    HeaderInterceptor provided = module.provideRepository(configProvider.get());
    // A null interceptor from the module fails here with NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<HeaderInterceptor> create(
      ArticlesApiModule module,
      Provider<ArticleApiConfig> configProvider) {
    return new ArticlesApiModule_ProvideRepositoryFactory(module, configProvider);
  }
}
