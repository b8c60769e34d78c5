/*
 * Adapts WebModule.provideWebConfig to a Dagger Factory of WebConfig. It stores the module with
 * eight providers: navigation, session controller, refresh-token callback host, tracker, HTTP
 * client, user agent header, post-logout task and link processor. get() resolves every provider
 * and calls the module, so each call returns what the module builds from freshly resolved
 * dependencies.
 */
package com.zenronix.loyaltyapp.app.di;

import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides WebConfig from WebModule.provideWebConfig. */
public final class WebClientFactory implements Factory<WebConfig> {
    private final WebModule module;
    private final Provider<MainNavigationDelegateFactory> navigationProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;
    /**
     * Tracker provider; the module wraps the resolved tracker in a new WebpageTracker instead of
     * passing it on as it is.
     */
    private final Provider<Tracker> trackerProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<UserAgentHeader> userAgentHeaderProvider;
    private final Provider<Task> postLogoutOperationProvider;
    private final Provider<LinkProcessor> linkProcessorProvider;

    public WebClientFactory(WebModule module, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<SessionController> sessionProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<Tracker> trackerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<Task> postLogoutOperationProvider, Provider<LinkProcessor> linkProcessorProvider) {
        this.module = module;
        this.navigationProvider = navigationProvider;
        this.sessionProvider = sessionProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.trackerProvider = trackerProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.userAgentHeaderProvider = userAgentHeaderProvider;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.linkProcessorProvider = linkProcessorProvider;
    }

    /**
     * Static creator with the constructor's parameter list, returned as the Factory interface.
     */
    public static Factory<WebConfig> create(WebModule module, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<SessionController> sessionProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<Tracker> trackerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<Task> postLogoutOperationProvider, Provider<LinkProcessor> linkProcessorProvider) {
        return new WebClientFactory(module, navigationProvider, sessionProvider, refreshTokenDelegateProvider, trackerProvider, okHttpClientProvider, userAgentHeaderProvider, postLogoutOperationProvider, linkProcessorProvider);
    }

    @Override
    public WebConfig get() {
        // Arguments follow the field declaration order, which matches provideWebConfig's parameter
        // order; keep the two aligned when editing. A null config from the module triggers a
        // NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideWebConfig(navigationProvider.get(), sessionProvider.get(), refreshTokenDelegateProvider.get(), trackerProvider.get(), okHttpClientProvider.get(), userAgentHeaderProvider.get(), postLogoutOperationProvider.get(), linkProcessorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
