/*
 * Turns each response from the shared categories request into a response that holds only the
 * articles of one category id. On success it keeps the headers. On failure it keeps the status
 * code and the error body.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import java.util.List;

import no.dravanor.loyaltyapp.components.articles.RequestSource;
import no.dravanor.loyaltyapp.components.articles.api.Article;
import no.dravanor.loyaltyapp.components.articles.api.Category;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import rx.Observable;
import rx.schedulers.Schedulers;

import retrofit2.Response;

public class CategoryArticlesRequest extends RequestSource<Response<List<Article>>> {

    private final CategoriesRequest categoriesRequest;
    private final CallbackHost session;
    private final String categoryId;

    public CategoryArticlesRequest(CategoriesRequest categoriesRequest, CallbackHost session, String
            categoryId) {

        super(Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.categoriesRequest = categoriesRequest;
        this.session = session;
        this.categoryId = categoryId;
    }

    private Response filterArticles(Response response) {
        if (response.isSuccessful()) {
            List<Category> categories = (List<Category>) response.body();
            // Stays null if no category matches, so a successful response then carries a null
            // body.
            List<Article> articles = null;

            Category category;
            // The loop does not stop at the first match, so with duplicate ids the last match
            // wins: for ids a, b, a and categoryId a, the third category's articles are used.
            for (Category currentCategory : categories) {
                category = currentCategory;
                if (categoryId.equals((category.getId()))) {
                    articles = category.getArticles();
                }
            }
            return Response.success(articles, response.headers());
        } else {
            // Rebuilt so that the generic type fits the article list; Response.error accepts only
            // codes of 400 or above.
            return Response.error(response.code(), response.errorBody());
        }
    }

    @Override
    protected Observable<Response<List<Article>>> createObservable() {
        // Each categories response emitted upstream becomes exactly one article response.
        return categoriesRequest.getObservable()
                .map(response -> filterArticles(response));
    }
}
