/*
 * Adapts PusherModule.providePusherConfig to Dagger's Factory contract so the graph can build a
 * PusherConfig on demand. The constructor stores the module and eight dependency providers. get()
 * pulls one value from each provider, in the order the module method's parameters expect, and
 * hands them to the module. Nothing is cached here, so each get() call resolves every provider
 * again and calls the module again; any scoping has to come from whatever wraps this factory.
 */
package com.zenronix.loyaltyapp.app.di;

import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.PreOpenOperation;
import com.zenronix.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import app.common.LocaleProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides PusherConfig from PusherModule.providePusherConfig. */
public final class PusherFactory implements Factory<PusherConfig> {
    private final PusherModule module;
    private final Provider<LinkProcessor> linkProcessorProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<UserAgentHeader> userAgentHeaderProvider;
    /**
     * Supplies the CallbackHost that the module receives as its refreshTokenDelegate argument; the
     * field name follows that parameter, not the type.
     */
    private final Provider<CallbackHost> refreshTokenDelegateProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<PreOpenOperation> preOpenOperationProvider;
    /**
     * The bounded wildcard accepts a provider of any LocaleProvider subtype; get() still yields a
     * LocaleProvider for the module call.
     */
    private final Provider<? extends LocaleProvider> appLocaleProviderProvider;

    public PusherFactory(PusherModule module, Provider<LinkProcessor> linkProcessorProvider, Provider<Tracker> trackerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<SessionController> sessionProvider, Provider<PreOpenOperation> preOpenOperationProvider, Provider<? extends LocaleProvider> appLocaleProviderProvider) {
        this.module = module;
        this.linkProcessorProvider = linkProcessorProvider;
        this.trackerProvider = trackerProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.userAgentHeaderProvider = userAgentHeaderProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.sessionProvider = sessionProvider;
        this.preOpenOperationProvider = preOpenOperationProvider;
        this.appLocaleProviderProvider = appLocaleProviderProvider;
    }

    /**
     * Static entry point that does the same as the constructor, returned as the Factory interface
     * type.
     */
    public static Factory<PusherConfig> create(PusherModule module, Provider<LinkProcessor> linkProcessorProvider, Provider<Tracker> trackerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<SessionController> sessionProvider, Provider<PreOpenOperation> preOpenOperationProvider, Provider<? extends LocaleProvider> appLocaleProviderProvider) {
        return new PusherFactory(module, linkProcessorProvider, trackerProvider, okHttpClientProvider, userAgentHeaderProvider, refreshTokenDelegateProvider, sessionProvider, preOpenOperationProvider, appLocaleProviderProvider);
    }

    @Override
    public PusherConfig get() {
        // Providers are read left to right in the module's parameter order. If the module returns
        // null, Preconditions.checkNotNull throws NullPointerException with the message below, so
        // the null never enters the graph.
        return Preconditions.checkNotNull(module.providePusherConfig(linkProcessorProvider.get(), trackerProvider.get(), okHttpClientProvider.get(), userAgentHeaderProvider.get(), refreshTokenDelegateProvider.get(), sessionProvider.get(), preOpenOperationProvider.get(), appLocaleProviderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
