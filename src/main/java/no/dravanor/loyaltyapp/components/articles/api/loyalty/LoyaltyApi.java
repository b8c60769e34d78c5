package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import no.dravanor.loyaltyapp.components.articles.api.loyalty.rro.ArticleCategoryRRO;

import no.dravanor.loyaltyapp.components.networking2.model.ListPayload;

import p.d_2;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface LoyaltyApi {

    @GET("/mobile/categories")
    d_2<Response<ListPayload<ArticleCategoryRRO>>> getCategories(@Query("menuItem") String menuId);


}
