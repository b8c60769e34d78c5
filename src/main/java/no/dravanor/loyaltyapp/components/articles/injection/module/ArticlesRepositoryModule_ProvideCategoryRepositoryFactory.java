/*
 * Adapts ArticlesModule2.createLoader to a Dagger Factory of ArticleListAdapter. Each get()
 * resolves a Picasso instance, an ImageInfo and a config, in that order, and passes them to the
 * module. The result is null-checked before being returned.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import com.squareup.picasso.Picasso;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleListAdapter;
import no.dravanor.loyaltyapp.components.networking2.model.ImageInfo;

public final class ArticlesRepositoryModule_ProvideCategoryRepositoryFactory
    implements Factory<ArticleListAdapter> {
  private final ArticlesModule2 module;

  private final Provider<Picasso> picassoProvider;

  /**
   * Supplies the ImageInfo passed as the second argument to createLoader.
   */
  private final Provider<ImageInfo> networkProvider;

  private final Provider<ArticleApiConfig> configProvider;

  public ArticlesRepositoryModule_ProvideCategoryRepositoryFactory(
      ArticlesModule2 module,
      Provider<Picasso> picassoProvider,
      Provider<ImageInfo> networkProvider,
      Provider<ArticleApiConfig> configProvider) {
    this.module = module;
    this.picassoProvider = picassoProvider;
    this.networkProvider = networkProvider;
    this.configProvider = configProvider;
  }

  @Override
  public ArticleListAdapter get() {
    // Each provider is called once per get(), so an adapter is built from whatever the providers
    // return at that moment.
    ArticleListAdapter provided = module.createLoader(picassoProvider.get(), networkProvider.get(), configProvider.get());
    // A null adapter from the module becomes NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<ArticleListAdapter> create(
      ArticlesModule2 module,
      Provider<Picasso> picassoProvider,
      Provider<ImageInfo> networkProvider,
      Provider<ArticleApiConfig> configProvider) {
    return new ArticlesRepositoryModule_ProvideCategoryRepositoryFactory(module, picassoProvider, networkProvider, configProvider);
  }
}
