/*
 * Supplies the articles networking pieces. The service and the header interceptor come from a
 * Bridge passed in at construction, while the language interceptor is built here from the config.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesService;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.LanguageInterceptor;
import retrofit2.Retrofit;

public class ArticlesApiModule {

  /**
   * Both Bridge-backed methods forward to this; a null bridge is accepted here and only fails when
   * one of them is called.
   */
  private final Bridge module;

  public ArticlesApiModule(final Bridge module) {
    this.module = module;
  }

  public CategoriesService provideApi(Retrofit retrofit) {
    return module.provideApi(retrofit);
  }

  public HeaderInterceptor provideRepository(final ArticleApiConfig config) {
    return module.provideRepository(config);
  }

  public interface Bridge {

    CategoriesService provideApi(Retrofit retrofit);

    HeaderInterceptor provideRepository(ArticleApiConfig config);
  }

  public LanguageInterceptor provideDataSource(final ArticleApiConfig config){
    return new LanguageInterceptor(config);
  }
}
