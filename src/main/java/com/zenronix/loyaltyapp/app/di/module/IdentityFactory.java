/*
 * Builds identity's Config for the dependency graph. The constructor only stores the module and
 * ten providers. Each get() call pulls one value from every provider, hands them in a fixed order
 * to IdentityModule.provideConfig and returns the result. Nothing is cached here, so every get()
 * builds a new Config and asks each provider again. A null from provideConfig makes get() throw a
 * NullPointerException with the fixed message instead of passing null on.
 */
package com.zenronix.loyaltyapp.app.di.module;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import app.ui.util.navigation.MainNavigationDelegateFactory;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.PresenterFactory;
import no.dravanor.loyaltyapp.components.identity.session.Task;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides Config from IdentityModule.provideConfig. */
public final class IdentityFactory implements Factory<Config> {
    /**
     * The module instance that provideConfig is called on; the factory keeps no state of its own
     * beyond these references.
     */
    private final IdentityModule module;
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<FormVisitor> postAuthenticationOperationProvider;
    private final Provider<Task> postLogoutOperationProvider;
    private final Provider<MainNavigationDelegateFactory> navigationProvider;
    private final Provider<PresenterFactory> guestNavigatorFactoryProvider;
    private final Provider<CountryRepository> countryRepositoryProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;
    private final Provider<UserAgentHeader> userAgentHeaderProvider;
    /**
     * Typed with a wildcard so a provider of any LocaleProvider subtype can be passed in; get()
     * still yields a LocaleProvider for provideConfig's last parameter.
     */
    private final Provider<? extends LocaleProvider> appLocaleProviderProvider;

    /**
     * Keeps the providers unresolved, so building the factory builds none of the dependencies;
     * they are fetched only inside get().
     */
    public IdentityFactory(IdentityModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<FormVisitor> postAuthenticationOperationProvider, Provider<Task> postLogoutOperationProvider, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<PresenterFactory> guestNavigatorFactoryProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<? extends LocaleProvider> appLocaleProviderProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.postAuthenticationOperationProvider = postAuthenticationOperationProvider;
        this.postLogoutOperationProvider = postLogoutOperationProvider;
        this.navigationProvider = navigationProvider;
        this.guestNavigatorFactoryProvider = guestNavigatorFactoryProvider;
        this.countryRepositoryProvider = countryRepositoryProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.userAgentHeaderProvider = userAgentHeaderProvider;
        this.appLocaleProviderProvider = appLocaleProviderProvider;
    }

    /**
     * Static entry point equal to the constructor, returning the factory through its
     * Factory<Config> interface.
     */
    public static Factory<Config> create(IdentityModule module, Provider<AnalyticsTracker> analyticsProvider, Provider<FormVisitor> postAuthenticationOperationProvider, Provider<Task> postLogoutOperationProvider, Provider<MainNavigationDelegateFactory> navigationProvider, Provider<PresenterFactory> guestNavigatorFactoryProvider, Provider<CountryRepository> countryRepositoryProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<? extends LocaleProvider> appLocaleProviderProvider) {
        return new IdentityFactory(module, analyticsProvider, postAuthenticationOperationProvider, postLogoutOperationProvider, navigationProvider, guestNavigatorFactoryProvider, countryRepositoryProvider, okHttpClientProvider, refreshTokenDelegateProvider, userAgentHeaderProvider, appLocaleProviderProvider);
    }

    @Override
    public Config get() {
        // Java evaluates the arguments left to right in provideConfig's parameter order, so a
        // provider that throws stops every provider after it from running. The FormVisitor, Task
        // and CallbackHost providers fill the post-log-in, post-log-out and refresh-token slots by
        // type.
        return Preconditions.checkNotNull(module.provideConfig(analyticsProvider.get(), postAuthenticationOperationProvider.get(), postLogoutOperationProvider.get(), navigationProvider.get(), guestNavigatorFactoryProvider.get(), countryRepositoryProvider.get(), okHttpClientProvider.get(), refreshTokenDelegateProvider.get(), userAgentHeaderProvider.get(), appLocaleProviderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
