package no.dravanor.loyaltyapp.components.articles.api.scraper;

import no.dravanor.loyaltyapp.components.articles.api.scraper.rro.ArticleCategoryRRO;

import p.d_2;

import retrofit2.Response;
import retrofit2.http.GET;

public interface ScraperApi {

    @GET("/api/news")
    d_2<Response<ArticleCategoryRRO>> getArticles();


}
