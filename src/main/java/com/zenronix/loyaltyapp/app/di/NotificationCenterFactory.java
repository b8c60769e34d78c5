/*
 * Assembles the notification centre's NotificationConfig by pulling five dependencies from their
 * providers and handing them to NotificationModule.provideNotificationConfig. Only Provider
 * handles are held, so each get() resolves the link processor, HTTP client, callback host, session
 * controller and locale provider anew. The module then reads its Settings and builds a new config.
 * The create method and the constructor only store their arguments.
 */
package com.zenronix.loyaltyapp.app.di;

import app.deeplink.matcher.LinkProcessor;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import app.common.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides NotificationConfig from NotificationModule.provideNotificationConfig. */
public final class NotificationCenterFactory implements Factory<NotificationConfig> {
    private final NotificationModule module;
    private final Provider<LinkProcessor> linkProcessorProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Fills the module's CallbackHost parameter, third in the call.
     */
    private final Provider<CallbackHost> refreshTokenDelegateProvider;
    private final Provider<SessionController> sessionProvider;
    /**
     * The wildcard lets a provider of any LocaleProvider subtype be passed, and get() hands its
     * value to the module's last parameter.
     */
    private final Provider<? extends LocaleProvider> appLocaleProviderProvider;

    public NotificationCenterFactory(NotificationModule module, Provider<LinkProcessor> linkProcessorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<SessionController> sessionProvider, Provider<? extends LocaleProvider> appLocaleProviderProvider) {
        this.module = module;
        this.linkProcessorProvider = linkProcessorProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.sessionProvider = sessionProvider;
        this.appLocaleProviderProvider = appLocaleProviderProvider;
    }

    public static Factory<NotificationConfig> create(NotificationModule module, Provider<LinkProcessor> linkProcessorProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<SessionController> sessionProvider, Provider<? extends LocaleProvider> appLocaleProviderProvider) {
        return new NotificationCenterFactory(module, linkProcessorProvider, okHttpClientProvider, refreshTokenDelegateProvider, sessionProvider, appLocaleProviderProvider);
    }

    @Override
    public NotificationConfig get() {
        // Providers are called left to right in the module's parameter order. A null config throws
        // NullPointerException, and any exception from the module, such as one raised while
        // parsing notification_types, passes straight through.
        return Preconditions.checkNotNull(module.provideNotificationConfig(linkProcessorProvider.get(), okHttpClientProvider.get(), refreshTokenDelegateProvider.get(), sessionProvider.get(), appLocaleProviderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
