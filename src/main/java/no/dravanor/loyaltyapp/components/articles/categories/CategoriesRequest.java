/*
 * Cached request source for the categories of one fixed group, fetched through CategoriesApi.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.CachedRequestSource;
import no.dravanor.loyaltyapp.components.articles.api.Category;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesApi;

import rx.Observable;

import retrofit2.Response;

public class CategoriesRequest extends CachedRequestSource<Response<List<Category>>> {

    private final CategoriesApi api;
    private final String categoryGroup;

    public CategoriesRequest(CategoriesApi api, String categoryGroup) {
        // Hands the io scheduler and the Android main-thread scheduler to the cached source, which
        // decides how they are applied.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.categoryGroup = categoryGroup;
    }

    @Override
    public Observable<Response<List<Category>>> createObservable() {
        return api.loadCategories(categoryGroup);
    }
}
