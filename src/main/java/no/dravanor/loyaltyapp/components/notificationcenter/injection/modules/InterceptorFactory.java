/*
 * Supplies the okhttp3 Interceptor that ApiModule takes from its ApiProvider, the type
 * NetworkModule.provideOkHttpClient appends after MPCInterceptor.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

public final class InterceptorFactory implements dagger.internal.Factory<okhttp3.Interceptor> {
  private final ApiModule module;

  public InterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.Interceptor get() {
    okhttp3.Interceptor result = module.provideInterceptor();
    // An ApiProvider that returns null fails here rather than later, when the client is built.
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<okhttp3.Interceptor> create(ApiModule module) {
    return new InterceptorFactory(module);
  }
}
