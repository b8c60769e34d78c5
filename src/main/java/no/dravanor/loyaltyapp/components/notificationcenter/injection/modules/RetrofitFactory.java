/*
 * Supplies Retrofit by passing a NotificationConfig, an OkHttpClient and a Gson from three
 * providers to NetworkModule.provideRetrofit. The config gives the base URL with a slash appended,
 * the client carries the interceptors, and Gson parses responses. Each get() builds a new
 * Retrofit.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

import retrofit2.Retrofit;

public final class RetrofitFactory implements dagger.internal.Factory<Retrofit> {
  private final NetworkModule module;

  private final javax.inject.Provider<NotificationConfig> configProvider;

  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public RetrofitFactory(NetworkModule module, javax.inject.Provider<NotificationConfig> configProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are asked in the order config, client, Gson, and again on every call, so providers
    // without caching rebuild the client and the Gson each time.
    Retrofit result = module.provideRetrofit(configProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<Retrofit> create(NetworkModule module,
      javax.inject.Provider<NotificationConfig> configProvider, javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new RetrofitFactory(module, configProvider, okHttpClientProvider, gsonProvider);
  }
}
