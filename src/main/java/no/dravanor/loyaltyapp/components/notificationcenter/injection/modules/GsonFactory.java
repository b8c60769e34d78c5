package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

public final class GsonFactory implements g.b.b<f.e.c.f_2> {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public f.e.c.f_2 get() {
    f.e.c.f_2 result = module.provideGson();
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<f.e.c.f_2> create(NetworkModule module) {
    return new GsonFactory(module);
  }
}
