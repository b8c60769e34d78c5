package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkDataRepository;

import p.d_2;

import retrofit2.Response;

public class CategoriesApi extends NetworkDataRepository {

    private final CategoriesService service;

    public CategoriesApi(NetworkConnectivityChecker connectivityChecker, CategoriesService service, ArticleApiConfig config) {
        super(connectivityChecker);
        this.service = service;
    }

    private d_2 fetchCategories(String categoryGroup) {
        return service.getCategories(categoryGroup);
    }

    public d_2<Response<List<Category>>> loadCategories(final String categoryGroup) {
        return withDataSourceAvailabilityCheck(() -> fetchCategories(categoryGroup));
    }
}
