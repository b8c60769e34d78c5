package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import no.dravanor.loyaltyapp.components.notificationcenter.api.Api;

import retrofit2.Retrofit;

public final class ApiFactory implements g.b.b<Api> {
  private final ApiModule module;

  private final i.a.a<Retrofit> retrofitProvider;

  public ApiFactory(ApiModule module, i.a.a<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Api get() {
    Api result = module.createApi(retrofitProvider.get());
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<Api> create(ApiModule module,
      i.a.a<Retrofit> retrofitProvider) {
    return new ApiFactory(module, retrofitProvider);
  }
}
