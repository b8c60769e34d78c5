/*
 * Turns ArticlesDataModule.provideArticleSource into a Dagger Factory of CategoriesApi. The three
 * providers are held unresolved until get(), which pulls one value from each, passes them to the
 * module and null-checks the result. The module builds a new CategoriesApi per call, so each get()
 * yields a fresh instance.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesApi;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesService;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class ArticlesDataModule_ProvideArticleRepositoryFactory
    implements Factory<CategoriesApi> {
  private final ArticlesDataModule module;

  private final Provider<NetworkConnectivityChecker> connectivityCheckerProvider;

  private final Provider<CategoriesService> serviceProvider;

  private final Provider<ArticleApiConfig> configProvider;

  public ArticlesDataModule_ProvideArticleRepositoryFactory(
      ArticlesDataModule module,
      Provider<NetworkConnectivityChecker> connectivityCheckerProvider,
      Provider<CategoriesService> serviceProvider,
      Provider<ArticleApiConfig> configProvider) {
    this.module = module;
    this.connectivityCheckerProvider = connectivityCheckerProvider;
    this.serviceProvider = serviceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public CategoriesApi get() {
    // Providers are resolved left to right, in the order connectivity checker, service, then
    // config, so a failure in the connectivity checker provider stops before the service or config
    // are requested.
    CategoriesApi provided = module.provideArticleSource(connectivityCheckerProvider.get(), serviceProvider.get(), configProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<CategoriesApi> create(
      ArticlesDataModule module,
      Provider<NetworkConnectivityChecker> connectivityCheckerProvider,
      Provider<CategoriesService> serviceProvider,
      Provider<ArticleApiConfig> configProvider) {
    return new ArticlesDataModule_ProvideArticleRepositoryFactory(module, connectivityCheckerProvider, serviceProvider, configProvider);
  }
}
