package no.dravanor.loyaltyapp.components.vcs.di.module;

import l.a.a.a.a.a.h_2;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class VcsHelperFactory implements dagger.internal.Factory<h_2> {
  private final VcsAppModule module;

  private final javax.inject.Provider<VcsConfig> configProvider;

  public VcsHelperFactory(VcsAppModule module, javax.inject.Provider<VcsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public h_2 get() {
    h_2 helper = module.provideHelper(configProvider.get());
    dagger.internal.Preconditions.b(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }

  public static dagger.internal.Factory<h_2> create(VcsAppModule module, javax.inject.Provider<VcsConfig> configProvider) {
    return new VcsHelperFactory(module, configProvider);
  }
}
