/*
 * Loads the categories of one named group from the injected service, always going through the
 * inherited withDataSourceAvailabilityCheck, which is built on the connectivity checker passed to
 * the parent.
 */
package no.dravanor.loyaltyapp.components.articles.api;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkDataRepository;

import rx.Observable;

import retrofit2.Response;

public class CategoriesApi extends NetworkDataRepository {

    private final CategoriesService service;

    public CategoriesApi(NetworkConnectivityChecker connectivityChecker, CategoriesService service, ArticleApiConfig config) {
        super(connectivityChecker);
        this.service = service;
    }

    private Observable fetchCategories(String categoryGroup) {
        return service.getCategories(categoryGroup);
    }

    public Observable<Response<List<Category>>> loadCategories(final String categoryGroup) {
        // The fetch is handed over as a lambda, so the service is called only if and when the
        // inherited check invokes it.
        return withDataSourceAvailabilityCheck(() -> fetchCategories(categoryGroup));
    }
}
