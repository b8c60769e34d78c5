/*
 * Module for one categories screen: its three constructor values fix which presenter is built and
 * where cached category data is kept. createPresenter picks between two presenter classes,
 * createView builds the pager adapter, and provideCategoryStore builds the request object; the
 * adapter and the request are given the same cachePath.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import androidx.fragment.app.FragmentManager;

import app.analytics.Analytics;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesApi;
import no.dravanor.loyaltyapp.components.articles.article.ArticleMapper;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesPresenter;
import no.dravanor.loyaltyapp.components.articles.categories.ArticlePagerAdapter;
import no.dravanor.loyaltyapp.components.articles.categories.CategoriesRequest;
import no.dravanor.loyaltyapp.components.articles.categories.FallbackCategoriesPresenter;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public class CategoriesModule {

    /**
     * Passed unchanged to both the pager adapter and the CategoriesRequest; null is not checked
     * here.
     */
    private final String cachePath;
    /**
     * Only tested for null in createPresenter; its value itself is never passed on.
     */
    private final String categoryId;
    /**
     * Used only by the fallback presenter; ignored when categoryId is null.
     */
    private final boolean featured;

    public CategoriesModule(String cachePath, String categoryId, boolean featured) {
        this.cachePath = cachePath;
        this.categoryId = categoryId;
        this.featured = featured;
    }

    public ArticleCategoriesPresenter createPresenter(CategoriesRequest categoriesRequest,
            SessionController sessionController, ArticleApiConfig component, Analytics analytics) {
        // A given category id selects the fallback presenter
        if (categoryId != null) {
            // Example: categoryId "x" with featured true builds a FallbackCategoriesPresenter that
            // also receives featured=true; with categoryId null the flag has no effect.
            return new FallbackCategoriesPresenter(categoriesRequest, sessionController,
                    component.getRefreshTokenDelegate(), component.getPostLogoutOperation(), analytics, featured, component.isSearchEnabled());
        } else {
            return new ArticleCategoriesPresenter(categoriesRequest, sessionController,
                    component.getRefreshTokenDelegate(), component.getPostLogoutOperation(), analytics, component.isSearchEnabled());
        }
    }

    public ArticlePagerAdapter createView(ArticleApiConfig component, SessionController sessionController,
            FragmentManager fragmentManager, ArticleMapper articleMapper) {
        return new ArticlePagerAdapter(component.isLoggingEnabled(),
                sessionController, fragmentManager, articleMapper, component, cachePath);
    }

    public CategoriesRequest provideCategoryStore(CategoriesApi api) {
        return new CategoriesRequest(api, cachePath);
    }

}
