/*
 * Wraps AppDataModule.provideRefreshTokenApi as a Dagger Factory. The constructor keeps the module
 * plus providers for the HTTP client and Gson. Each get() resolves both providers and calls the
 * module again.
 */
package com.zenronix.loyaltyapp.app.di;

import com.google.gson.Gson;
import com.zenronix.loyaltyapp.app.oauth.RefreshTokenApi;
import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/** Provides RefreshTokenApi from AppDataModule.provideRefreshTokenApi. */
public final class RefreshTokenApiFactory implements Factory<RefreshTokenApi> {
    private final AppDataModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;

    public RefreshTokenApiFactory(AppDataModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static Factory<RefreshTokenApi> create(AppDataModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider) {
        return new RefreshTokenApiFactory(module, okHttpClientProvider, gsonProvider);
    }

    @Override
    public RefreshTokenApi get() {
        // The HTTP client is resolved before Gson, matching the module's parameter order. A null
        // RefreshTokenApi from the module fails here with a NullPointerException and is not passed
        // on.
        return Preconditions.checkNotNull(module.provideRefreshTokenApi(okHttpClientProvider.get(), gsonProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
