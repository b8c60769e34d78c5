package no.dravanor.loyaltyapp.components.pusher.di;

import f.e.c.f_2;

import g.b.b;
import g.b.d_2;

import i.a.a;

import m.x;

import no.dravanor.loyaltyapp.components.pusher.api.AuthHeaderInterceptor;
import no.dravanor.loyaltyapp.components.pusher.api.PusherApi;

public final class PusherApiProvider implements b<PusherApi> {
    private final PusherModule module;
    private final a<x> okHttpClientProvider;
    private final a<String> baseUrlProvider;
    private final a<f_2> gsonProvider;
    private final a<AuthHeaderInterceptor> authInterceptorProvider;

    public PusherApiProvider(PusherModule module,
                             a<x> okHttpClientProvider,
                             a<String> baseUrlProvider,
                             a<f_2> gsonProvider,
                             a<AuthHeaderInterceptor> authInterceptorProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    public static b<PusherApi> create(PusherModule module,
                                      a<x> okHttpClientProvider,
                                      a<String> baseUrlProvider,
                                      a<f_2> gsonProvider,
                                      a<AuthHeaderInterceptor> authInterceptorProvider) {
        return new PusherApiProvider(module, okHttpClientProvider, baseUrlProvider, gsonProvider, authInterceptorProvider);
    }

    @Override
    public PusherApi get() {
        PusherApi api = module.providePusherApi(okHttpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get(), authInterceptorProvider.get());
        d_2.b(api, "Cannot return null from a non-@Nullable @Provides method");
        return api;
    }
}
