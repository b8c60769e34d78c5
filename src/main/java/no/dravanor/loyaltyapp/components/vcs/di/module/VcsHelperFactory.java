/*
 * Provider for the tracker: each get resolves the configuration and lets the module pull the
 * tracker out of it.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import app.analytics.api.UpdateTrackerApi;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;

public final class VcsHelperFactory implements dagger.internal.Factory<UpdateTrackerApi> {
  private final VcsAppModule module;

  private final javax.inject.Provider<VcsConfig> configProvider;

  public VcsHelperFactory(VcsAppModule module, javax.inject.Provider<VcsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public UpdateTrackerApi get() {
    // A configuration without a tracker makes this throw NullPointerException at the first
    // request, not when the component is built.
    UpdateTrackerApi helper = module.provideHelper(configProvider.get());
    dagger.internal.Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }

  public static dagger.internal.Factory<UpdateTrackerApi> create(VcsAppModule module, javax.inject.Provider<VcsConfig> configProvider) {
    return new VcsHelperFactory(module, configProvider);
  }
}
