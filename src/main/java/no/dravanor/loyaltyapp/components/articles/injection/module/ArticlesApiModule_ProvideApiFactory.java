/*
 * Adapts ArticlesApiModule.provideApi to a Dagger Factory: each get() pulls a Retrofit from its
 * provider, passes it to the module and returns the resulting service.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesService;
import retrofit2.Retrofit;

public final class ArticlesApiModule_ProvideApiFactory
    implements Factory<CategoriesService> {
  private final ArticlesApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ArticlesApiModule_ProvideApiFactory(ArticlesApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoriesService get() {
    CategoriesService provided = module.provideApi(retrofitProvider.get());
    // A null service from the bridge ends here with NullPointerException rather than being
    // injected.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  /**
   * Static entry point for wiring, equivalent to the public constructor.
   */
  public static Factory<CategoriesService> create(ArticlesApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ArticlesApiModule_ProvideApiFactory(module, retrofitProvider);
  }
}
