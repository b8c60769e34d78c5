/*
 * Dagger factory for the Retrofit event API. Each get() resolves the config, the OkHttp client and
 * Gson from their providers and asks the module to build a Retrofit instance and create the
 * service from it.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.di.module;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.dmp.tracker.api.DmpService;
import no.dravanor.loyaltyapp.components.dmp.tracker.TrackerConfig;

public final class DmpModule_ProvideDmpServiceFactory implements dagger.internal.Factory<DmpService> {
    private final DmpModule module;
    private final javax.inject.Provider<TrackerConfig> configProvider;
    private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    public DmpModule_ProvideDmpServiceFactory(DmpModule dmpModule, javax.inject.Provider<TrackerConfig> configProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        this.module = dmpModule;
        this.configProvider = configProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
    }

    public static dagger.internal.Factory<DmpService> create(DmpModule dmpModule, javax.inject.Provider<TrackerConfig> configProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
        return new DmpModule_ProvideDmpServiceFactory(dmpModule, configProvider, okHttpClientProvider, gsonProvider);
    }

    @Override
    public DmpService get() {
        // The providers are resolved in argument order: config, then client, then Gson. Resolving
        // the client may create the auth interceptor. Without the component's DoubleCheck wrapper,
        // every get() would build a new Retrofit instance.
        DmpService provideDmpService = this.module.provideDmpService(this.configProvider.get(), this.okHttpClientProvider.get(), this.gsonProvider.get());
        // A null service fails here with this message at resolution time.
        dagger.internal.Preconditions.checkNotNull(provideDmpService, "Cannot return null from a non-@Nullable @Provides method");
        return (DmpService) provideDmpService;
    }
}
