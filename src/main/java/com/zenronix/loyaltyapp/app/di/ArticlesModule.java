/*
 * Builds the articles configuration in a single constructor call. It passes the API key and the
 * base URL with a trailing slash, the injected navigation, session and token-refresh objects, and
 * an ArticlesAnalytics over the tracker. It also passes the device locale and options read from
 * the settings, with some arguments fixed as literals. Every setting named here must exist, or
 * Settings.get throws IllegalStateException.
 */
package com.zenronix.loyaltyapp.app.di;

import com.zenronix.loyaltyapp.app.ArticlesAnalytics;
import com.zenronix.loyaltyapp.app.Settings;

import java.util.Locale;

import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;

import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;

import okhttp3.OkHttpClient;

/** The articles' configuration: the club's API and the articles' options from the settings, the device's locale. */
public final class ArticlesModule {

    public ArticleApiConfig provideArticleApiConfig(Tracker tracker, LinkProcessor linkProcessor, SessionController sessionProvider,
                                                    MainNavigationDelegateFactory navigation, PresenterFactory loginNavigatorFactory,
                                                    PresenterFactory guestNavigatorFactory, OkHttpClient okHttpClient,
                                                    Task postLogoutOperation, CallbackHost refreshTokenDelegate) {
        Settings settings = Settings.get();
        // The constructor arguments are positional, and many of them are booleans. The literal
        // false, true and null values sit between the settings flags, so inserting or reordering
        // one argument shifts the meaning of every argument after it without a compile error.
        return new ArticleApiConfig(settings.getApiKey(), settings.getApiBaseUrl() + "/", navigation, loginNavigatorFactory,
                guestNavigatorFactory, okHttpClient, sessionProvider, refreshTokenDelegate, postLogoutOperation,
                new ArticlesAnalytics(tracker), settings.get("articles_date_format"),
                ArticleApiConfig.ApiSource.valueOf(settings.get("articles_source")), false, flag(settings, "articles_cache"),
                flag(settings, "articles_retry"), flag(settings, "articles_notifications"), false, false,
                flag(settings, "articles_swipe"), false, true, flag(settings, "articles_search"), Locale.getDefault(), null,
                flag(settings, "articles_pdf_viewer"), linkProcessor);
    }

    /**
     * Returns true only when the setting is "true" in any letter case; values like "yes" or "1"
     * give false rather than an error.
     */
    private static boolean flag(Settings settings, String name) {
        return Boolean.parseBoolean(settings.get(name));
    }
}
