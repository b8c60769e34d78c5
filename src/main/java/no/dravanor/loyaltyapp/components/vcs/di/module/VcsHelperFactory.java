package no.dravanor.loyaltyapp.components.vcs.di.module;

import l.a.a.a.a.a.h_2;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class VcsHelperFactory implements g.b.b<h_2> {
  private final VcsAppModule module;

  private final i.a.a<VcsConfig> configProvider;

  public VcsHelperFactory(VcsAppModule module, i.a.a<VcsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public h_2 get() {
    h_2 helper = module.provideHelper(configProvider.get());
    g.b.d_2.b(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }

  public static g.b.b<h_2> create(VcsAppModule module, i.a.a<VcsConfig> configProvider) {
    return new VcsHelperFactory(module, configProvider);
  }
}
