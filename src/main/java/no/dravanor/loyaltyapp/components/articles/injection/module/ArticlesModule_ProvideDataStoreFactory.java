/*
 * Exposes ArticlesModule.provideDataStore as a Dagger Factory. Each get() takes a config from its
 * provider and returns the NavigationDelegate that the config's main navigation delegate factory
 * creates for the module's activity.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import app.ui.util.navigation.NavigationDelegate;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;

public final class ArticlesModule_ProvideDataStoreFactory
    implements Factory<NavigationDelegate> {
  private final ArticlesModule module;

  private final Provider<ArticleApiConfig> configProvider;

  public ArticlesModule_ProvideDataStoreFactory(ArticlesModule module, Provider<ArticleApiConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public NavigationDelegate get() {
    NavigationDelegate provided = module.provideDataStore(configProvider.get());
    // The delegate comes from a factory supplied by the config, so a null result is possible and
    // turns into NullPointerException here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<NavigationDelegate> create(ArticlesModule module, Provider<ArticleApiConfig> configProvider) {
    return new ArticlesModule_ProvideDataStoreFactory(module, configProvider);
  }
}
