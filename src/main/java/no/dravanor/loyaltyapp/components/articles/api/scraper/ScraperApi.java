/*
 * Retrofit declaration of the scraper news endpoint, whose single response object holds every
 * article.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import no.dravanor.loyaltyapp.components.articles.api.scraper.rro.ArticleCategoryRRO;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.GET;

public interface ScraperApi {

    @GET("/api/news")
    Observable<Response<ArticleCategoryRRO>> getArticles();


}
