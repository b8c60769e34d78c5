/*
 * Holds application-level providers: it keeps the application context and the application cast to
 * ArticlesApplication, and hands out objects either read from that application and its
 * ArticleApiConfig or built fresh on each call. The factories in this package each wrap one method
 * here, passing in the dependencies they pull from their own providers.
 */
package no.dravanor.loyaltyapp.components.articles.injection.module;

import android.app.Application;
import android.content.Context;
import android.webkit.MimeTypeMap;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.File;

import app.analytics.Analytics;
import app.ui.util.ErrorMessageResolver;
import app.common.AppSettings;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.ArticlesApplication;
import no.dravanor.loyaltyapp.components.articles.ErrorMessageMapper;
import no.dravanor.loyaltyapp.components.articles.article.ArticleHelper;
import no.dravanor.loyaltyapp.components.articles.article.ArticleNavigator;
import no.dravanor.loyaltyapp.components.articles.categories.FileDownloader;
import no.dravanor.loyaltyapp.components.articles.categories.HttpFileDownloader;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import okhttp3.OkHttpClient;

public class AppModule {

    private final Context context;
    private final ArticlesApplication component;

    public AppModule(Application application) {
        // Throws ClassCastException unless the Application passed in is an ArticlesApplication;
        // provideArticlesComponent and provideAnalytics both read from this field.
        component = (ArticlesApplication) application;
        context = application.getApplicationContext();
    }

    public Analytics provideStorage(ArticleApiConfig component) {
        return component.getAnalytics();
    }

    public Context provideContext() {
        return context;
    }

    public ArticleNavigator provideArticleRepository(OkHttpClient client, ArticleHelper articleHelper) {
        return new ArticleNavigator(client, articleHelper);
    }

    public ArticleApiConfig provideArticlesComponent() {
        return component.getArticleApiConfig();
    }

    public ErrorMessageResolver provideDatabase(Context context) {
        // Wraps the networking2 ErrorMessageMapper inside this package's ErrorMessageMapper, both
        // built on the same context, and returns the outer one as the ErrorMessageResolver.
        return new ErrorMessageMapper(context, new no.dravanor.loyaltyapp.components.networking2.error.ErrorMessageMapper(context));
    }

    public FileDownloader provideCategoryRepository(OkHttpClient client) {
        // Downloads go to an "articles" subfolder of the app cache dir, taken from this module's
        // stored context rather than from a parameter.
        return new HttpFileDownloader(client, new File(context.getCacheDir(), "articles"), MimeTypeMap.getSingleton());
    }

    public ArticleHelper provideArticleHelper() {
        return new ArticleHelper();
    }

    public Picasso providePicasso(ArticleApiConfig component) {
        // Picasso fetches through the config's base OkHttpClient, not the one NetworkModule
        // derives, so image requests do not pass through the header and language interceptors
        // added there.
        return new Picasso.Builder(context)
                .downloader(new OkHttp3Downloader(component.getOkHttpClient()))
                .build();
    }

    public AppSettings provideAnalytics() {
        return component.getAppSettings();
    }

    public SessionController provideIdentity(ArticleApiConfig component) {
        return component.getSessionProvider();
    }

}
