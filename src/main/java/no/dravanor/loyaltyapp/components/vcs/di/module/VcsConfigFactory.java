/*
 * Provider for the component configuration. It asks the module each time and rejects a null config
 * with NullPointerException; the app component caches its first result.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class VcsConfigFactory implements dagger.internal.Factory<VcsConfig> {
  private final VcsAppModule module;

  public VcsConfigFactory(VcsAppModule module) {
    this.module = module;
  }

  @Override
  public VcsConfig get() {
    VcsConfig config = module.provideConfig();
    dagger.internal.Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static dagger.internal.Factory<VcsConfig> create(VcsAppModule module) {
    return new VcsConfigFactory(module);
  }
}
