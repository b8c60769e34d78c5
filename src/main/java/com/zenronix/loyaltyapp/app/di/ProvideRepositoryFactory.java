/*
 * Yields the deep-link Config by gathering six dependencies from providers and calling
 * LinkModule.provideLinkConfig, which adds its own fixed arguments. It ends the link chain in this
 * package: ProvideStorageFactory produces the PathConfig type, ProvideRequestFactory the
 * LinkProcessor type and ProvideTrackerFactory the LinkAnalytics type that this factory takes.
 * Nothing is cached, so every get() resolves all six inputs again.
 */
package com.zenronix.loyaltyapp.app.di;

import app.deeplink.Config;
import app.deeplink.matcher.AppOpenListener;
import app.deeplink.matcher.LinkProcessor;
import app.deeplink.matcher.PreOpenOperation;
import loyalty.shared.app.components.analytics.events.LinkAnalytics;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides Config from LinkModule.provideLinkConfig. */
public final class ProvideRepositoryFactory implements Factory<Config> {
    private final LinkModule module;
    private final Provider<LinkAnalytics> analyticsProvider;
    private final Provider<AppOpenListener> appOpenListenerProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<LinkProcessor> linkProcessorProvider;
    /**
     * Passed to provideLinkConfig last, and it lands in Config after the literal null.
     */
    private final Provider<PreOpenOperation> preOpenOperationProvider;

    public ProvideRepositoryFactory(LinkModule module, Provider<LinkAnalytics> analyticsProvider, Provider<AppOpenListener> appOpenListenerProvider, Provider<SessionController> sessionProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<LinkProcessor> linkProcessorProvider, Provider<PreOpenOperation> preOpenOperationProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.appOpenListenerProvider = appOpenListenerProvider;
        this.sessionProvider = sessionProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.linkProcessorProvider = linkProcessorProvider;
        this.preOpenOperationProvider = preOpenOperationProvider;
    }

    public static Factory<Config> create(LinkModule module, Provider<LinkAnalytics> analyticsProvider, Provider<AppOpenListener> appOpenListenerProvider, Provider<SessionController> sessionProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<LinkProcessor> linkProcessorProvider, Provider<PreOpenOperation> preOpenOperationProvider) {
        return new ProvideRepositoryFactory(module, analyticsProvider, appOpenListenerProvider, sessionProvider, okHttpClientProvider, linkProcessorProvider, preOpenOperationProvider);
    }

    @Override
    public Config get() {
        // Providers are resolved in the module's parameter order, from analytics to the pre-open
        // operation. A failure in any of them stops the build, and a null Config throws
        // NullPointerException.
        return Preconditions.checkNotNull(module.provideLinkConfig(analyticsProvider.get(), appOpenListenerProvider.get(), sessionProvider.get(), okHttpClientProvider.get(), linkProcessorProvider.get(), preOpenOperationProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
