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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides PusherConfig from PusherModule.providePusherConfig. */
public final class PusherFactory implements Factory<PusherConfig> {
    private final PusherModule module;
    private final Provider<LinkProcessor> linkProcessorProvider;
    private final Provider<Tracker> trackerProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<UserAgentHeader> userAgentHeaderProvider;
    private final Provider<CallbackHost> refreshTokenDelegateProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<PreOpenOperation> preOpenOperationProvider;

    public PusherFactory(PusherModule module, Provider<LinkProcessor> linkProcessorProvider, Provider<Tracker> trackerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<SessionController> sessionProvider, Provider<PreOpenOperation> preOpenOperationProvider) {
        this.module = module;
        this.linkProcessorProvider = linkProcessorProvider;
        this.trackerProvider = trackerProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.userAgentHeaderProvider = userAgentHeaderProvider;
        this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
        this.sessionProvider = sessionProvider;
        this.preOpenOperationProvider = preOpenOperationProvider;
    }

    public static Factory<PusherConfig> create(PusherModule module, Provider<LinkProcessor> linkProcessorProvider, Provider<Tracker> trackerProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<UserAgentHeader> userAgentHeaderProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<SessionController> sessionProvider, Provider<PreOpenOperation> preOpenOperationProvider) {
        return new PusherFactory(module, linkProcessorProvider, trackerProvider, okHttpClientProvider, userAgentHeaderProvider, refreshTokenDelegateProvider, sessionProvider, preOpenOperationProvider);
    }

    @Override
    public PusherConfig get() {
        return Preconditions.checkNotNull(module.providePusherConfig(linkProcessorProvider.get(), trackerProvider.get(), okHttpClientProvider.get(), userAgentHeaderProvider.get(), refreshTokenDelegateProvider.get(), sessionProvider.get(), preOpenOperationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
