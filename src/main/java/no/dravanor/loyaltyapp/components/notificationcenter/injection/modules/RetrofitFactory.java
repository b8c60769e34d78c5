package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import m.x;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationConfig;

import retrofit2.Retrofit;

public final class RetrofitFactory implements g.b.b<Retrofit> {
  private final NetworkModule module;

  private final i.a.a<NotificationConfig> configProvider;

  private final i.a.a<x> okHttpClientProvider;

  private final i.a.a<f.e.c.f_2> gsonProvider;

  public RetrofitFactory(NetworkModule module, i.a.a<NotificationConfig> configProvider,
      i.a.a<x> okHttpClientProvider, i.a.a<f.e.c.f_2> gsonProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Retrofit get() {
    Retrofit result = module.provideRetrofit(configProvider.get(), okHttpClientProvider.get(), gsonProvider.get());
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<Retrofit> create(NetworkModule module,
      i.a.a<NotificationConfig> configProvider, i.a.a<x> okHttpClientProvider,
      i.a.a<f.e.c.f_2> gsonProvider) {
    return new RetrofitFactory(module, configProvider, okHttpClientProvider, gsonProvider);
  }
}
