/*
 * Bridges RewardsModule.provideRewardsConfig into the Dagger graph as a Factory of RewardsConfig.
 * It holds the module and eight providers: navigation, HTTP client, session controller, user
 * agent, the post-logout task, the refresh-token callback host, the login presenter factory and
 * the tracker. Each call to get() resolves all of them and asks the module for a new config; no
 * instance is kept between calls.
 */
package com.zenronix.loyaltyapp.app.di;

import app.ui.util.navigation.MainNavigationDelegateFactory;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides RewardsConfig from RewardsModule.provideRewardsConfig. */
public final class RewardsFactory implements Factory<RewardsConfig> {
    private final RewardsModule module;
    private final Provider<MainNavigationDelegateFactory> navigationProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<UserAgentHeader> userAgentHeaderProvider;
    /**
     * Provider of the Task that the rewards config receives as its post-logout operation.
     */
    private final Provider<Task> postLogoutOperationProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;
    /**
     * Provider of the PresenterFactory that the module installs as the guest-state authentication
     * navigator factory.
     */
    private final Provider<PresenterFactory> loginNavigatorFactoryProvider;
    private final Provider<Tracker> trackerProvider;

    public RewardsFactory(RewardsModule module, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SessionController> sessionProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<Task> postLogoutOperationProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<PresenterFactory> loginNavigatorFactoryProvider, Provider<Tracker> trackerProvider) {
        this.module = module;
        this.navigationProvider = navigationProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.sessionProvider = sessionProvider;
        this.userAgentHeaderProvider = userAgentHeaderProvider;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.loginNavigatorFactoryProvider = loginNavigatorFactoryProvider;
        this.trackerProvider = trackerProvider;
    }

    /**
     * Static creator whose arguments match the constructor's one for one, exposed through the
     * Factory interface.
     */
    public static Factory<RewardsConfig> create(RewardsModule module, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<SessionController> sessionProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<Task> postLogoutOperationProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<PresenterFactory> loginNavigatorFactoryProvider, Provider<Tracker> trackerProvider) {
        return new RewardsFactory(module, navigationProvider, okHttpClientProvider, sessionProvider, userAgentHeaderProvider, postLogoutOperationProvider, refreshTokenDelegateProvider, loginNavigatorFactoryProvider, trackerProvider);
    }

    @Override
    public RewardsConfig get() {
        // Argument order mirrors provideRewardsConfig's parameters. Errors raised inside the
        // module, such as an unmatched enum name in the settings, surface from this call. A null
        // config throws NullPointerException with the message below.
        return Preconditions.checkNotNull(module.provideRewardsConfig(navigationProvider.get(), okHttpClientProvider.get(), sessionProvider.get(), userAgentHeaderProvider.get(), postLogoutOperationProvider.get(), refreshTokenDelegateProvider.get(), loginNavigatorFactoryProvider.get(), trackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
