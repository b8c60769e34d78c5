/*
 * Provider for the presenter used by the screen component. It holds the screen module and three
 * upstream providers. On each get it resolves the manager, storage and tracker in that order, asks
 * the module to assemble them, and rejects a null presenter with NullPointerException. Storage
 * resolution reaches the app component's uncached storage provider, so each presenter built gets
 * its own UpdateChecker.
 */
package no.dravanor.loyaltyapp.components.vcs.di.module;

import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;

import app.analytics.api.UpdateTrackerApi;

public final class VcsPresenterFactory implements dagger.internal.Factory<VcsPresenter> {
  private final VcsModule module;

  private final javax.inject.Provider<VcsManager> managerProvider;

  private final javax.inject.Provider<UpdateChecker> storageProvider;

  private final javax.inject.Provider<UpdateTrackerApi> helperProvider;

  public VcsPresenterFactory(
      VcsModule module,
      javax.inject.Provider<VcsManager> managerProvider,
      javax.inject.Provider<UpdateChecker> storageProvider,
      javax.inject.Provider<UpdateTrackerApi> helperProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.storageProvider = storageProvider;
    this.helperProvider = helperProvider;
  }

  public static dagger.internal.Factory<VcsPresenter> create(
      VcsModule module,
      javax.inject.Provider<VcsManager> managerProvider,
      javax.inject.Provider<UpdateChecker> storageProvider,
      javax.inject.Provider<UpdateTrackerApi> helperProvider) {
    return new VcsPresenterFactory(module, managerProvider, storageProvider, helperProvider);
  }

  @Override
  public VcsPresenter get() {
    VcsPresenter presenter =
        module.providePresenter(managerProvider.get(), storageProvider.get(), helperProvider.get());
    dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
