package no.dravanor.loyaltyapp.components.articles.injection;

import com.squareup.picasso.Picasso;

import app.ui.util.ErrorMessageResolver;

import app.analytics.Analytics;

import app.common.AppSettings;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.article.ArticleNavigator;
import no.dravanor.loyaltyapp.components.articles.categories.FileDownloader;
import no.dravanor.loyaltyapp.components.articles.api.CategoriesApi;
import no.dravanor.loyaltyapp.components.articles.api.HeaderInterceptor;
import no.dravanor.loyaltyapp.components.articles.api.LanguageInterceptor;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

/**
 * Objects that the category and web details components take from the articles component.
 */
public interface ArticlesDependencies {

    /**
     * Returns the app settings
     *
     * @return settings
     */
    AppSettings getArticlesRepositoryProvider();

    /**
     * Returns configuration of the Articles module
     *
     * @return configuration
     */
    ArticleApiConfig getArticlesRepository();

    /**
     * Returns the session controller
     *
     * @return session controller
     */
    SessionController getAuthManager();

    /**
     * Returns a picasso instance
     *
     * @return picasso
     */
    Picasso getPicasso();

    /**
     * The same scoped HeaderInterceptor that the articles HTTP client is built with.
     */
    HeaderInterceptor getArticleDataSource();

    /**
     * Implementations must not return null from any getter. The consuming components check each
     * result and throw NullPointerException.
     */
    ErrorMessageResolver getApiService();

    ArticleNavigator getArticleNavigator();

    LanguageInterceptor getArticleService();

    FileDownloader getCategoryNavigator();

    Analytics getAnalytics();

    CategoriesApi getArticleLoader();
}
