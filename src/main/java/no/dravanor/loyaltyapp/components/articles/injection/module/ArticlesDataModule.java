/*
 * Builds a CategoriesApi from a connectivity checker, the categories service and the config,
 * creating a new one on each call.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesApi;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesService;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public class ArticlesDataModule {

  public CategoriesApi provideArticleSource(NetworkConnectivityChecker connectivityChecker,
      CategoriesService service,
      ArticleApiConfig config){
    return new CategoriesApi(connectivityChecker,service,config);
  }
}
