/*
 * Bridge variant for the loyalty source: provideApi lets Retrofit build an implementation of
 * LoyaltyApi and wraps it in LoyaltyArticleSource, and provideRepository builds the header
 * interceptor from the config.
 */
package no.dravanor.loyaltyapp.components.articles.injection.source;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyArticleSource;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyAuthInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.loyalty.LoyaltyApi;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesService;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesApiModule.Bridge;

import retrofit2.Retrofit;

public class LoyaltyApiFactory implements Bridge {
    @Override
    public CategoriesService provideApi(Retrofit retrofit) {
        return new LoyaltyArticleSource(retrofit.create(LoyaltyApi.class));
    }

    @Override
    public HeaderInterceptor provideRepository(ArticleApiConfig config) {
        // Unlike the scraper variants, this interceptor also receives the config's session
        // provider besides the API key.
        return new LoyaltyAuthInterceptor(config.getApiKey(), config.getSessionProvider());
    }
}
