/*
 * Builds the parking component's LoyaltyConfig by collecting eight dependencies from their
 * providers and passing them to ServicesModule.provideLoyaltyConfig. The constructor and create
 * only keep the module and the Provider handles, and nothing is resolved until get(). Every get()
 * resolves all eight again and asks the module for a new result. This joins the link processor,
 * HTTP client, session, main navigation, post-logout Task, parking analytics and locale into one
 * object.
 */
package com.zenronix.loyaltyapp.app.di;

import app.deeplink.matcher.LinkProcessor;
import app.ui.util.navigation.MainNavigationDelegateFactory;
import loyalty.shared.app.components.analytics.events.ParkingAnalytics;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import app.common.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides LoyaltyConfig from ServicesModule.provideLoyaltyConfig. */
public final class ParkingFactory implements Factory<LoyaltyConfig> {
    private final ServicesModule module;
    private final Provider<LinkProcessor> linkProcessorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Typed CallbackHost, the same type the notification centre's factory takes for its matching
     * slot.
     */
    private final Provider<CallbackHost> refreshTokenDelegateProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<MainNavigationDelegateFactory> navigationProvider;
    /**
     * A Task, the type that ProvideAuthenticatorFactory supplies from
     * IdentityModule.provideLogoutAction.
     */
    private final Provider<Task> postLogoutOperationProvider;
    private final Provider<ParkingAnalytics> analyticsProvider;
    /**
     * Wildcard-typed so that a provider of any LocaleProvider subtype fits.
     */
    private final Provider<? extends LocaleProvider> appLocaleProviderProvider;

    public ParkingFactory(ServicesModule module, Provider<LinkProcessor> linkProcessorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<SessionController> sessionProvider, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<Task> postLogoutOperationProvider, Provider<ParkingAnalytics> analyticsProvider, Provider<? extends LocaleProvider> appLocaleProviderProvider) {
        this.module = module;
        this.linkProcessorProvider = linkProcessorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.sessionProvider = sessionProvider;
        this.navigationProvider = navigationProvider;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.analyticsProvider = analyticsProvider;
        this.appLocaleProviderProvider = appLocaleProviderProvider;
    }

    public static Factory<LoyaltyConfig> create(ServicesModule module, Provider<LinkProcessor> linkProcessorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<SessionController> sessionProvider, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<Task> postLogoutOperationProvider, Provider<ParkingAnalytics> analyticsProvider, Provider<? extends LocaleProvider> appLocaleProviderProvider) {
        return new ParkingFactory(module, linkProcessorProvider, okHttpClientProvider, refreshTokenDelegateProvider, sessionProvider, navigationProvider, postLogoutOperationProvider, analyticsProvider, appLocaleProviderProvider);
    }

    @Override
    public LoyaltyConfig get() {
        // Providers are called in the module's parameter order, link processor first and locale
        // last. An exception from any of them stops the build before the module runs, and a null
        // result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideLoyaltyConfig(linkProcessorProvider.get(), okHttpClientProvider.get(), refreshTokenDelegateProvider.get(), sessionProvider.get(), navigationProvider.get(), postLogoutOperationProvider.get(), analyticsProvider.get(), appLocaleProviderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
