/*
 * Exposes ArticlesModule.provideIdentityRepository as a Dagger Factory of IntentHandler. Each
 * get() resolves the config and returns the handler that its guest authentication navigator
 * factory creates for the module's activity.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public final class ArticlesModule_ProvideIdentityRepositoryFactory
    implements Factory<IntentHandler> {
  private final ArticlesModule module;

  private final Provider<ArticleApiConfig> configProvider;

  public ArticlesModule_ProvideIdentityRepositoryFactory(
      ArticlesModule module,
      Provider<ArticleApiConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public IntentHandler get() {
    // Uses the guest factory, unlike ArticlesModule_ProvideIdentityFactory, which produces the
    // same type from the authentication navigator factory.
    IntentHandler provided = module.provideIdentityRepository(configProvider.get());
    // A null handler ends in NullPointerException here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<IntentHandler> create(
      ArticlesModule module,
      Provider<ArticleApiConfig> configProvider) {
    return new ArticlesModule_ProvideIdentityRepositoryFactory(module, configProvider);
  }
}
