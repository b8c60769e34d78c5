package no.dravanor.loyaltyapp.components.vcs.di.module;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class VcsConfigFactory implements g.b.b<VcsConfig> {
  private final VcsAppModule module;

  public VcsConfigFactory(VcsAppModule module) {
    this.module = module;
  }

  @Override
  public VcsConfig get() {
    VcsConfig config = module.provideConfig();
    g.b.d_2.b(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static g.b.b<VcsConfig> create(VcsAppModule module) {
    return new VcsConfigFactory(module);
  }
}
