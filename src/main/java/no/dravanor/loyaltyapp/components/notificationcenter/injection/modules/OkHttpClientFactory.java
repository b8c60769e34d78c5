/*
 * Supplies the OkHttpClient by passing a NotificationConfig and an Interceptor from their
 * providers to NetworkModule.provideOkHttpClient. That method copies the config's base client and
 * appends MPCInterceptor and then the given interceptor, so each get() returns a new client.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import okhttp3.OkHttpClient;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class OkHttpClientFactory implements dagger.internal.Factory<OkHttpClient> {
  private final NetworkModule module;

  private final javax.inject.Provider<NotificationConfig> configProvider;

  private final javax.inject.Provider<okhttp3.Interceptor> interceptorProvider;

  public OkHttpClientFactory(NetworkModule module, javax.inject.Provider<NotificationConfig> configProvider,
      javax.inject.Provider<okhttp3.Interceptor> interceptorProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The config is fetched first, so a failing config provider stops the interceptor from being
    // requested.
    OkHttpClient result = module.provideOkHttpClient(configProvider.get(), interceptorProvider.get());
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<OkHttpClient> create(NetworkModule module,
      javax.inject.Provider<NotificationConfig> configProvider, javax.inject.Provider<okhttp3.Interceptor> interceptorProvider) {
    return new OkHttpClientFactory(module, configProvider, interceptorProvider);
  }
}
