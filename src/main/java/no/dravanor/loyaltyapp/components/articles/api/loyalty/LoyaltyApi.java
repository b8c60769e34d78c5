/*
 * Retrofit declaration of the loyalty category endpoint, returning the raw Retrofit response so
 * callers can check the HTTP status.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import no.dravanor.loyaltyapp.components.articles.api.loyalty.rro.ArticleCategoryRRO;

import no.dravanor.loyaltyapp.components.networking2.model.ListPayload;

import rx.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoyaltyApi {

    /**
     * menuId goes out as the menuItem query parameter, and Retrofit omits it when null.
     */
    @GET("/mobile/categories")
    Observable<Response<ListPayload<ArticleCategoryRRO>>> getCategories(@Query("menuItem") String menuId);


}
