package no.dravanor.loyaltyapp.components.articles;

import app.common.AppSettings;

/**
 * The application hosting the articles screens: ArticlesComponentProvider and AppModule cast the
 * Application to it for the module's configuration and the app's options-menu settings.
 */
public interface ArticlesApplication {

    ArticleApiConfig getArticleApiConfig();

    AppSettings getAppSettings();
}
