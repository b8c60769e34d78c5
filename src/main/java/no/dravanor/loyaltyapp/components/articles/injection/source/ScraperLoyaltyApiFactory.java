/*
 * Bridge variant for the combined scraper and loyalty source: Retrofit creates a ScraperLoyaltyApi
 * implementation that ScraperLoyaltyArticleSource wraps, and the header interceptor is built from
 * the config.
 */
package no.dravanor.loyaltyapp.components.articles.injection.source;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.ScraperLoyaltyApi;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.ScraperLoyaltyArticleSource;
import no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty.ScraperLoyaltyAuthInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesService;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesApiModule.Bridge;

import retrofit2.Retrofit;

public class ScraperLoyaltyApiFactory implements Bridge {
    @Override
    public CategoriesService provideApi(Retrofit retrofit) {
        return new ScraperLoyaltyArticleSource(retrofit.create(ScraperLoyaltyApi.class));
    }

    @Override
    public HeaderInterceptor provideRepository(ArticleApiConfig config) {
        // Takes only the config's API key, so its headers do not depend on the session provider
        // that the loyalty variant uses.
        return new ScraperLoyaltyAuthInterceptor(config.getApiKey());
    }
}
