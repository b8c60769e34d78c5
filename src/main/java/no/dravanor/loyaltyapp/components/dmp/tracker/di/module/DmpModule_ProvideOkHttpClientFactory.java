package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import m.x;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;

public final class DmpModule_ProvideOkHttpClientFactory implements g.b.b<x> {
    private final DmpModule module;
    private final i.a.a<TrackerConfig> configProvider;
    private final i.a.a<AuthInterceptor> authInterceptorProvider;

    public DmpModule_ProvideOkHttpClientFactory(DmpModule dmpModule, i.a.a<TrackerConfig> configProvider, i.a.a<AuthInterceptor> authInterceptorProvider) {
        this.module = dmpModule;
        this.configProvider = configProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    public static g.b.b<x> create(DmpModule dmpModule, i.a.a<TrackerConfig> configProvider, i.a.a<AuthInterceptor> authInterceptorProvider) {
        return new DmpModule_ProvideOkHttpClientFactory(dmpModule, configProvider, authInterceptorProvider);
    }

    @Override
    public x get() {
        x provideOkHttpClient = this.module.provideOkHttpClient(this.configProvider.get(), this.authInterceptorProvider.get());
        g.b.d_2.b(provideOkHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return (x) provideOkHttpClient;
    }
}
