/*
 * Dagger factory that returns the OkHttpClient supplied by the host config; get() reads the
 * config, delegates to PusherModule.provideOkHttpClient, and rejects null.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.pusher.PusherConfig;

public final class OkHttpClientProvider implements Factory<OkHttpClient> {
    private final PusherModule module;
    private final Provider<PusherConfig> configProvider;

    public OkHttpClientProvider(PusherModule module, Provider<PusherConfig> configProvider) {
        this.module = module;
        this.configProvider = configProvider;
    }

    public static Factory<OkHttpClient> create(PusherModule module, Provider<PusherConfig> configProvider) {
        return new OkHttpClientProvider(module, configProvider);
    }

    @Override
    public OkHttpClient get() {
        // This base client is not modified. providePusherApi later derives a separate client from
        // it with the auth interceptor added, so the host's client keeps its own interceptor list.
        OkHttpClient okHttpClient = module.provideOkHttpClient(configProvider.get());
        Preconditions.checkNotNull(okHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return okHttpClient;
    }
}
