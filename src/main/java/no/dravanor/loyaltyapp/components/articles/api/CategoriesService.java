/*
 * Returns the categories of one group as an Observable of the full HTTP response.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import rx.Observable;

import retrofit2.Response;

public interface CategoriesService {

    Observable<Response<List<Category>>> getCategories(String categoryGroup);
}
