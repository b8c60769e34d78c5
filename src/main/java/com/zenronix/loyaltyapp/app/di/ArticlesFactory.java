/*
 * Supplies ArticleApiConfig to the graph. get() resolves nine providers: tracker, link processor,
 * session, navigation, login and guest presenter factories, HTTP client, post-logout task and
 * token-refresh callback host. It passes them to ArticlesModule.provideArticleApiConfig and
 * returns a new config on each call.
 */
package com.zenronix.loyaltyapp.app.di;

import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides ArticleApiConfig from ArticlesModule.provideArticleApiConfig. */
public final class ArticlesFactory implements Factory<ArticleApiConfig> {
    private final ArticlesModule module;
    private final Provider<Tracker> trackerProvider;
    private final Provider<LinkProcessor> linkProcessorProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<MainNavigationDelegateFactory> navigationProvider;
    /**
     * This field and the next both hold a PresenterFactory, so the compiler cannot tell them
     * apart. Their position in the constructor and in get() alone decides which becomes the login
     * factory and which the guest factory, and swapping them would still compile.
     */
    private final Provider<PresenterFactory> loginNavigatorFactoryProvider;
    private final Provider<PresenterFactory> guestNavigatorFactoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Task> postLogoutOperationProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;

    /**
     * The constructor only stores the providers; each one is resolved when get() runs.
     */
    public ArticlesFactory(ArticlesModule module, Provider<Tracker> trackerProvider, Provider<LinkProcessor> linkProcessorProvider, Provider<SessionController> sessionProvider, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<PresenterFactory> loginNavigatorFactoryProvider, Provider<PresenterFactory> guestNavigatorFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Task> postLogoutOperationProvider, Provider<CallbackHost> refreshTokenDelegateProvider) {
        this.module = module;
        this.trackerProvider = trackerProvider;
        this.linkProcessorProvider = linkProcessorProvider;
        this.sessionProvider = sessionProvider;
        this.navigationProvider = navigationProvider;
        this.loginNavigatorFactoryProvider = loginNavigatorFactoryProvider;
        this.guestNavigatorFactoryProvider = guestNavigatorFactoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
    }

    public static Factory<ArticleApiConfig> create(ArticlesModule module, Provider<Tracker> trackerProvider, Provider<LinkProcessor> linkProcessorProvider, Provider<SessionController> sessionProvider, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<PresenterFactory> loginNavigatorFactoryProvider, Provider<PresenterFactory> guestNavigatorFactoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Task> postLogoutOperationProvider, Provider<CallbackHost> refreshTokenDelegateProvider) {
        return new ArticlesFactory(module, trackerProvider, linkProcessorProvider, sessionProvider, navigationProvider, loginNavigatorFactoryProvider, guestNavigatorFactoryProvider, okHttpClientProvider, postLogoutOperationProvider, refreshTokenDelegateProvider);
    }

    @Override
    public ArticleApiConfig get() {
        // The provider method reads Settings.get(), so calling this before App loads the settings
        // throws IllegalStateException. A missing articles setting, or an articles_source that is
        // not an ApiSource constant, also fails here. A null config becomes a NullPointerException
        // with the message below.
        return Preconditions.checkNotNull(module.provideArticleApiConfig(trackerProvider.get(), linkProcessorProvider.get(), sessionProvider.get(), navigationProvider.get(), loginNavigatorFactoryProvider.get(), guestNavigatorFactoryProvider.get(), okHttpClientProvider.get(), postLogoutOperationProvider.get(), refreshTokenDelegateProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
