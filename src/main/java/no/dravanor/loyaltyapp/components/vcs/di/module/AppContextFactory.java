package no.dravanor.loyaltyapp.components.vcs.di.module;

import android.content.Context;

public final class AppContextFactory implements g.b.b<Context> {
  private final VcsAppModule module;

  public AppContextFactory(VcsAppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    Context context = module.provideContext();
    g.b.d_2.b(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  public static g.b.b<Context> create(VcsAppModule module) {
    return new AppContextFactory(module);
  }
}
