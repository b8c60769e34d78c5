package no.dravanor.loyaltyapp.components.notificationcenter.injection.modules;

import android.content.Context;

public final class ContextFactory implements g.b.b<Context> {
  private final ApplicationModule module;

  public ContextFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context result = module.getContext();
    g.b.d_2.b(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static g.b.b<Context> create(ApplicationModule module) {
    return new ContextFactory(module);
  }
}
