/*
 * Dagger factory that assembles the Retrofit PusherApi from four inputs: the base OkHttpClient,
 * the club-scoped base URL, Gson and the auth interceptor. Each get() resolves all four providers
 * and hands them to PusherModule.providePusherApi, which builds a new client and a new Retrofit
 * instance every time; a null result throws NullPointerException.
 */
package no.dravanor.loyaltyapp.components.pusher.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.pusher.api.AuthHeaderInterceptor;
import no.dravanor.loyaltyapp.components.pusher.api.PusherApi;

public final class PusherApiProvider implements Factory<PusherApi> {
    private final PusherModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Whatever string this yields becomes Retrofit's base URL, so it must be absolute and end in
     * '/'.
     */
    private final Provider<String> baseUrlProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<AuthHeaderInterceptor> authInterceptorProvider;

    public PusherApiProvider(PusherModule module,
                             Provider<OkHttpClient> okHttpClientProvider,
                             Provider<String> baseUrlProvider,
                             Provider<Gson> gsonProvider,
                             Provider<AuthHeaderInterceptor> authInterceptorProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    public static Factory<PusherApi> create(PusherModule module,
                                      Provider<OkHttpClient> okHttpClientProvider,
                                      Provider<String> baseUrlProvider,
                                      Provider<Gson> gsonProvider,
                                      Provider<AuthHeaderInterceptor> authInterceptorProvider) {
        return new PusherApiProvider(module, okHttpClientProvider, baseUrlProvider, gsonProvider, authInterceptorProvider);
    }

    @Override
    public PusherApi get() {
        // The providers are called in argument order, and none is cached here, so each get() runs
        // the whole chain of upstream get() calls again.
        PusherApi api = module.providePusherApi(okHttpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get(), authInterceptorProvider.get());
        Preconditions.checkNotNull(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
