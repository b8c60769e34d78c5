package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

public final class InterceptorFactory implements g.b.b<m.u> {
  private final ApiModule module;

  public InterceptorFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public m.u get() {
    m.u result = module.provideInterceptor();
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<m.u> create(ApiModule module) {
    return new InterceptorFactory(module);
  }
}
