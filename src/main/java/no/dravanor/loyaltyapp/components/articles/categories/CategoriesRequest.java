package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.CachedRequestSource;
import no.dravanor.loyaltyapp.components.articles.api.Category;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesApi;

import p.d_2;

import retrofit2.Response;

public class CategoriesRequest extends CachedRequestSource<Response<List<Category>>> {

    private final CategoriesApi api;
    private final String categoryGroup;

    public CategoriesRequest(CategoriesApi api, String categoryGroup) {
        super(p.s.a.c(), p.l.b.a.b());
        this.api = api;
        this.categoryGroup = categoryGroup;
    }

    @Override
    public d_2<Response<List<Category>>> createObservable() {
        return api.loadCategories(categoryGroup);
    }
}
