/*
 * Adapts the loyalty Retrofit API to the shared CategoriesService contract by unwrapping each list
 * payload into a plain category list while keeping the HTTP status.
 */
package no.dravanor.loyaltyapp.components.articles.api.loyalty;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.CategoriesService;
import no.dravanor.loyaltyapp.components.articles.api.Category;

import rx.Observable;

import retrofit2.Response;

public class LoyaltyArticleSource implements CategoriesService {

    private final LoyaltyApi api;

    public LoyaltyArticleSource(LoyaltyApi api) {
        this.api = api;
    }

   @Override
    public Observable<Response<List<Category>>> getCategories(String menuId){
       // Each upstream response becomes exactly one emitted response. On success the payload items
       // are copied into a List<Category>, which widens the element type but drops the upstream
       // headers; an error keeps its status code and error body.
       return api.getCategories(menuId).flatMap(response -> {
           final Response<List<Category>> wrapped;
           if(response.isSuccessful()){
               final List<Category> articles = new ArrayList<>(response.body().getItems());

               wrapped = Response.success(articles);
           } else {
               wrapped = Response.error(response.code(), response.errorBody());
           }

           return Observable.just(wrapped);
       });
    }
}
