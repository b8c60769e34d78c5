/*
 * Supplies the offers AppConfig to the Dagger graph. get() resolves nine providers and passes
 * their values to ApiClientModule.provideOffersConfig in order: navigation, HTTP client, session,
 * user agent, post-logout task, link processor, token-refresh callback host, login presenter
 * factory and tracker. Nothing is cached in this class, so each get() resolves every provider
 * again and returns a newly built AppConfig.
 */
package com.zenronix.loyaltyapp.app.di;

import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import offers.AppConfig;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides AppConfig from ApiClientModule.provideOffersConfig. */
public final class ApiClientFactory implements Factory<AppConfig> {
    private final ApiClientModule module;
    private final Provider<MainNavigationDelegateFactory> navigationProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<UserAgentHeader> userAgentHeaderProvider;
    private final Provider<Task> postLogoutOperationProvider;
    private final Provider<LinkProcessor> linkProcessorProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;
    private final Provider<PresenterFactory> loginNavigatorFactoryProvider;
    private final Provider<Tracker> trackerProvider;

    /**
     * The constructor only stores the providers and resolves none of them until get(). Building
     * the factory therefore does not need the settings to be loaded yet.
     */
    public ApiClientFactory(ApiClientModule module, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SessionController> sessionProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<Task> postLogoutOperationProvider, Provider<LinkProcessor> linkProcessorProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<PresenterFactory> loginNavigatorFactoryProvider, Provider<Tracker> trackerProvider) {
        this.module = module;
        this.navigationProvider = navigationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.sessionProvider = sessionProvider;
        this.userAgentHeaderProvider = userAgentHeaderProvider;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.linkProcessorProvider = linkProcessorProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.loginNavigatorFactoryProvider = loginNavigatorFactoryProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static entry point for the generated component. It does the same as calling the constructor
     * with the same arguments.
     */
    public static Factory<AppConfig> create(ApiClientModule module, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SessionController> sessionProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<Task> postLogoutOperationProvider, Provider<LinkProcessor> linkProcessorProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<PresenterFactory> loginNavigatorFactoryProvider, Provider<Tracker> trackerProvider) {
        return new ApiClientFactory(module, navigationProvider, okHttpClientProvider, sessionProvider, userAgentHeaderProvider, postLogoutOperationProvider, linkProcessorProvider, refreshTokenDelegateProvider, loginNavigatorFactoryProvider, trackerProvider);
    }

    @Override
    public AppConfig get() {
        // The argument order must match the parameter list of provideOffersConfig. That method
        // calls Settings.get(), so this throws IllegalStateException if App has not loaded the
        // settings. A missing offers setting or an unknown activation mode also fails here rather
        // than later. A null config becomes a NullPointerException carrying the message below.
        return Preconditions.checkNotNull(module.provideOffersConfig(navigationProvider.get(), okHttpClientProvider.get(), sessionProvider.get(), userAgentHeaderProvider.get(), postLogoutOperationProvider.get(), linkProcessorProvider.get(), refreshTokenDelegateProvider.get(), loginNavigatorFactoryProvider.get(), trackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
