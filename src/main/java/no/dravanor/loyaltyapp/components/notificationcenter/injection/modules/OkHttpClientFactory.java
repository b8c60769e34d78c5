package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import m.x;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

public final class OkHttpClientFactory implements g.b.b<x> {
  private final NetworkModule module;

  private final i.a.a<NotificationConfig> configProvider;

  private final i.a.a<m.u> interceptorProvider;

  public OkHttpClientFactory(NetworkModule module, i.a.a<NotificationConfig> configProvider,
      i.a.a<m.u> interceptorProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public x get() {
    x result = module.provideOkHttpClient(configProvider.get(), interceptorProvider.get());
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<x> create(NetworkModule module,
      i.a.a<NotificationConfig> configProvider, i.a.a<m.u> interceptorProvider) {
    return new OkHttpClientFactory(module, configProvider, interceptorProvider);
  }
}
