package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;

import kotlin.jvm.internal.Intrinsics;

import retrofit2.Retrofit;

/**
 * Injection module providing the API and its interceptor.
 */
public final class ApiModule {
  /**
   * The Api and the interceptor both come from this one provider, so they are supplied as a pair.
   */
  private final ApiProvider provider;

  public ApiModule(ApiProvider provider) {
    Intrinsics.checkNotNullParameter(provider, "provider");

    this.provider = provider;
  }

  public final Api createApi(Retrofit retrofit) {
    // Rejects a null Retrofit before handing it to the provider, whose result is returned as is.
    Intrinsics.checkNotNullParameter(retrofit, "retrofit");

    return this.provider.createApi(retrofit);
  }

  /**
   * Provides the interceptor of the API provider.
   *
   * @return Interceptor.
   */
  public final okhttp3.Interceptor provideInterceptor() {
    return this.provider.provideInterceptor();
  }

  public interface ApiProvider {
    /**
     * Provide api from retrofit.
     *
     * @param retrofit Client for network requests.
     */
    Api createApi(Retrofit retrofit);

    /**
     * Provide interceptor added to the HTTP client.
     */
    okhttp3.Interceptor provideInterceptor();
  }
}
