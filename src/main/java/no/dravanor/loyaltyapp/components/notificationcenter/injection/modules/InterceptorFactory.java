package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

public final class InterceptorFactory implements dagger.internal.Factory<m.u> {
  private final ApiModule module;

  public InterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public m.u get() {
    m.u result = module.provideInterceptor();
    dagger.internal.Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static dagger.internal.Factory<m.u> create(ApiModule module) {
    return new InterceptorFactory(module);
  }
}
