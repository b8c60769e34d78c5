/*
 * Provides VcsConfig by forwarding to ApiModule.provideVcsConfig. The factory holds providers for
 * the session controller, the HTTP client and the tracker. It resolves them inside get() and
 * returns the module's result after a null check; nothing is cached between calls.
 */
package com.zenronix.loyaltyapp.app.di;

import no.dravanor.loyaltyapp.components.dmp.tracker.Tracker;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides VcsConfig from ApiModule.provideVcsConfig. */
public final class VcsServiceFactory implements Factory<VcsConfig> {
    /**
     * Module instance whose provideVcsConfig builds the config.
     */
    private final ApiModule module;
    private final Provider<SessionController> sessionProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Tracker> trackerProvider;

    public VcsServiceFactory(ApiModule module, Provider<SessionController> sessionProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Tracker> trackerProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.trackerProvider = trackerProvider;
    }

    public static Factory<VcsConfig> create(ApiModule module, Provider<SessionController> sessionProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<Tracker> trackerProvider) {
        return new VcsServiceFactory(module, sessionProvider, okHttpClientProvider, trackerProvider);
    }

    @Override
    public VcsConfig get() {
        // The session is resolved first, then the HTTP client, then the tracker, matching
        // provideVcsConfig's parameters. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.provideVcsConfig(sessionProvider.get(), okHttpClientProvider.get(), trackerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
