/*
 * Exposes ArticlesModule.provideArticlePresenter as a Dagger Factory of ArticleMapper. It holds
 * four providers and resolves them only inside get(), in the order config, navigator, header
 * interceptor, then language interceptor. It hands all four to the module, which builds the mapper
 * against the activity it holds. The module creates a new mapper on each call, so repeated get()
 * calls return distinct mappers.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.LanguageInterceptor;
import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;
import no.dravanor.loyaltyapp.components.articles.article.ArticleNavigator;

public final class ArticlesModule_ProvideArticlePresenterFactory
    implements Factory<ArticleMapper> {
  private final ArticlesModule module;

  private final Provider<ArticleApiConfig> configProvider;

  private final Provider<ArticleNavigator> navigatorProvider;

  /**
   * Supplies the HeaderInterceptor passed as the module's third argument.
   */
  private final Provider<HeaderInterceptor> headerFactoryProvider;

  /**
   * Supplies the LanguageInterceptor passed as the module's fourth argument.
   */
  private final Provider<LanguageInterceptor> articleFactoryProvider;

  public ArticlesModule_ProvideArticlePresenterFactory(
      ArticlesModule module,
      Provider<ArticleApiConfig> configProvider,
      Provider<ArticleNavigator> navigatorProvider,
      Provider<HeaderInterceptor> headerFactoryProvider,
      Provider<LanguageInterceptor> articleFactoryProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.navigatorProvider = navigatorProvider;
    this.headerFactoryProvider = headerFactoryProvider;
    this.articleFactoryProvider = articleFactoryProvider;
  }

  @Override
  public ArticleMapper get() {
    // The config is read once per call, and the module uses only its API base URL from it.
    ArticleMapper provided = module.provideArticlePresenter(configProvider.get(), navigatorProvider.get(), headerFactoryProvider.get(), articleFactoryProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ArticleMapper> create(
      ArticlesModule module,
      Provider<ArticleApiConfig> configProvider,
      Provider<ArticleNavigator> navigatorProvider,
      Provider<HeaderInterceptor> headerFactoryProvider,
      Provider<LanguageInterceptor> articleFactoryProvider) {
    return new ArticlesModule_ProvideArticlePresenterFactory(module, configProvider, navigatorProvider, headerFactoryProvider, articleFactoryProvider);
  }
}
