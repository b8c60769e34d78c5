package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import p.d_2;

import retrofit2.Response;

public interface CategoriesService {

    d_2<Response<List<Category>>> getCategories(String categoryGroup);
}
