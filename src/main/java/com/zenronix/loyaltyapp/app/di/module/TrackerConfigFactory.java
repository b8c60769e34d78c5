/*
 * Builds the DMP tracker's TrackerConfig. Each get() resolves the OkHttpClient and
 * SessionController providers and passes them to TrackerModule.provideTrackerConfig. A null result
 * is rejected with a NullPointerException.
 */
package com.zenronix.loyaltyapp.app.di.module;

import com.zenronix.loyaltyapp.app.di.TrackerModule;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides TrackerConfig from TrackerModule.provideTrackerConfig. */
public final class TrackerConfigFactory implements Factory<TrackerConfig> {
    private final TrackerModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Resolved again on every get(), so each config is built with whatever session controller the
     * provider returns at that moment.
     */
    private final Provider<SessionController> sessionProvider;

    public TrackerConfigFactory(TrackerModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<SessionController> sessionProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.sessionProvider = sessionProvider;
    }

    public static Factory<TrackerConfig> create(TrackerModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<SessionController> sessionProvider) {
        return new TrackerConfigFactory(module, okHttpClientProvider, sessionProvider);
    }

    @Override
    public TrackerConfig get() {
        // The HTTP client is fetched before the session controller, following
        // provideTrackerConfig's parameter order; if the first provider throws, the second is not
        // asked.
        return Preconditions.checkNotNull(module.provideTrackerConfig(okHttpClientProvider.get(), sessionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
