/*
 * Adapts ArticlesModule2.provideSession to a Dagger Factory of CallbackHost. Each get() resolves
 * the config, passes it to the module and returns the host, failing with NullPointerException on
 * null.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

public final class ArticlesRepositoryModule_ProvideIdentityServiceFactory
    implements Factory<CallbackHost> {
  private final ArticlesModule2 module;

  private final Provider<ArticleApiConfig> configProvider;

  public ArticlesRepositoryModule_ProvideIdentityServiceFactory(
      ArticlesModule2 module,
      Provider<ArticleApiConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public CallbackHost get() {
    // Nothing is cached, so every get() asks the config provider and the module again.
    CallbackHost provided = module.provideSession(configProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<CallbackHost> create(
      ArticlesModule2 module,
      Provider<ArticleApiConfig> configProvider) {
    // Static factory, equivalent to the public constructor.
    return new ArticlesRepositoryModule_ProvideIdentityServiceFactory(module, configProvider);
  }
}
