/*
 * Dagger factory for the HTTP client. Each get() resolves the config and the auth interceptor,
 * then asks the module for a client derived from the configured one with that interceptor added.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.AuthInterceptor;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;

public final class DmpModule_ProvideOkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
    private final DmpModule module;
    private final javax.inject.Provider<TrackerConfig> configProvider;
    private final javax.inject.Provider<AuthInterceptor> authInterceptorProvider;

    public DmpModule_ProvideOkHttpClientFactory(DmpModule dmpModule, javax.inject.Provider<TrackerConfig> configProvider, javax.inject.Provider<AuthInterceptor> authInterceptorProvider) {
        this.module = dmpModule;
        this.configProvider = configProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    public static dagger.internal.Factory<OkHttpClient> create(DmpModule dmpModule, javax.inject.Provider<TrackerConfig> configProvider, javax.inject.Provider<AuthInterceptor> authInterceptorProvider) {
        return new DmpModule_ProvideOkHttpClientFactory(dmpModule, configProvider, authInterceptorProvider);
    }

    @Override
    public OkHttpClient get() {
        // The config is resolved before the interceptor. When the component wraps both in
        // DoubleCheck, the interceptor receives that same config instance.
        OkHttpClient provideOkHttpClient = this.module.provideOkHttpClient(this.configProvider.get(), this.authInterceptorProvider.get());
        // A null client fails here with this message, before Retrofit is built on it.
        dagger.internal.Preconditions.checkNotNull(provideOkHttpClient, "Cannot return null from a non-@Nullable @Provides method");
        return (OkHttpClient) provideOkHttpClient;
    }
}
