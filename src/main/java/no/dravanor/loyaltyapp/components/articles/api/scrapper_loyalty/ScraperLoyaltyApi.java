package no.dravanor.loyaltyapp.components.articles.api.scrapper_loyalty;

import no.dravanor.loyaltyapp.components.articles.api.scraper.rro.ArticleCategoryRRO;

import retrofit2.Response;
import retrofit2.http.GET;
import rx.Observable;

/**
 * The scraper's news feed as the loyalty backend serves it: the scraper's format (one "news" list),
 * asked for with the loyalty API's key header.
 */
public interface ScraperLoyaltyApi {

    @GET("/mobile/news")
    Observable<Response<ArticleCategoryRRO>> getArticles();
}
