/*
 * Provider for the update storage, built by the module from the configuration and the application
 * context. Each get resolves both inputs, config first, and returns a fresh UpdateChecker from the
 * module, throwing NullPointerException if none is returned.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import android.content.Context;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;

public final class VcsStorageFactory implements dagger.internal.Factory<UpdateChecker> {
  private final VcsAppModule module;

  private final javax.inject.Provider<VcsConfig> configProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public VcsStorageFactory(
      VcsAppModule module,
      javax.inject.Provider<VcsConfig> configProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateChecker get() {
    // The app component uses this factory uncached, so two getStorage calls yield two separate
    // instances that share one cached configuration and one context.
    UpdateChecker storage = module.provideStorage(configProvider.get(), contextProvider.get());
    dagger.internal.Preconditions.checkNotNull(storage, "Cannot return null from a non-@Nullable @Provides method");
    return storage;
  }

  public static dagger.internal.Factory<UpdateChecker> create(
      VcsAppModule module,
      javax.inject.Provider<VcsConfig> configProvider,
      javax.inject.Provider<Context> contextProvider) {
    return new VcsStorageFactory(module, configProvider, contextProvider);
  }
}
