/*
 * Adapts the scraper API to CategoriesService by presenting its single news response as a
 * one-element category list.
 */
package no.dravanor.loyaltyapp.components.articles.api.scraper;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.articles.api.CategoriesService;
import no.dravanor.loyaltyapp.components.articles.api.Category;

import rx.Observable;

import retrofit2.Response;

public class ScraperArticleSource implements CategoriesService {

    private final ScraperApi api;

    public ScraperArticleSource(ScraperApi api) {
        this.api = api;
    }

   @Override
    public Observable<Response<List<Category>>> getCategories(String ignored){
       return api.getArticles().flatMap(response -> {
           final Response<List<Category>> wrapped;
           if(response.isSuccessful()){
               final List<Category> articles = new ArrayList<Category>();
               articles.add(response.body());

               // The one-element list keeps the upstream headers, while a failed response keeps
               // its status code and error body instead.
               wrapped = Response.success(articles, response.headers());
           } else {
               wrapped = Response.error(response.code(), response.errorBody());
           }

           return Observable.just(wrapped);
       });
    }
}
