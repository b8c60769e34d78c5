/*
 * Bridge variant for the scraper source: provideApi has Retrofit create a ScraperApi
 * implementation and wraps it in ScraperArticleSource, while provideRepository returns a
 * ScraperAuthInterceptor.
 */
package no.dravanor.loyaltyapp.components.articles.injection.source;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperApi;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperArticleSource;
import no.dravanor.loyaltyapp.components.articles.api.scraper.ScraperAuthInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesService;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.injection.module.ArticlesApiModule.Bridge;

import retrofit2.Retrofit;

public class ScraperApiFactory implements Bridge {
    @Override
    public CategoriesService provideApi(Retrofit retrofit) {
        return new ScraperArticleSource(retrofit.create(ScraperApi.class));
    }

    @Override
    public HeaderInterceptor provideRepository(ArticleApiConfig config) {
        // Only the config's API key is passed, so no session provider is involved in this source's
        // headers.
        return new ScraperAuthInterceptor(config.getApiKey());
    }
}
