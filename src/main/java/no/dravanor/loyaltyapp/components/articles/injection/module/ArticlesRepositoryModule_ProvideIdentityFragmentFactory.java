/*
 * Adapts ArticlesModule2.provideAccount to a Dagger Factory of Task: each get() resolves the
 * config, passes it to the module and returns the task after rejecting null.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.identity.session.Task;

public final class ArticlesRepositoryModule_ProvideIdentityFragmentFactory
    implements Factory<Task> {
  private final ArticlesModule2 module;

  private final Provider<ArticleApiConfig> configProvider;

  public ArticlesRepositoryModule_ProvideIdentityFragmentFactory(
      ArticlesModule2 module,
      Provider<ArticleApiConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public Task get() {
    // The config is fetched here rather than in the constructor, so building this factory never
    // touches the config provider.
    Task provided = module.provideAccount(configProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Task> create(
      ArticlesModule2 module,
      Provider<ArticleApiConfig> configProvider) {
    return new ArticlesRepositoryModule_ProvideIdentityFragmentFactory(module, configProvider);
  }
}
