package no.dravanor.loyaltyapp.components.vcs.di.module;

import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;
import no.dravanor.loyaltyapp.components.vcs.VcsPresenter;

import l.a.a.a.a.a.h_2;

public final class VcsPresenterFactory implements g.b.b<VcsPresenter> {
  private final VcsModule module;

  private final i.a.a<VcsManager> managerProvider;

  private final i.a.a<UpdateChecker> storageProvider;

  private final i.a.a<h_2> helperProvider;

  public VcsPresenterFactory(
      VcsModule module,
      i.a.a<VcsManager> managerProvider,
      i.a.a<UpdateChecker> storageProvider,
      i.a.a<h_2> helperProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.storageProvider = storageProvider;
    this.helperProvider = helperProvider;
  }

  public static g.b.b<VcsPresenter> create(
      VcsModule module,
      i.a.a<VcsManager> managerProvider,
      i.a.a<UpdateChecker> storageProvider,
      i.a.a<h_2> helperProvider) {
    return new VcsPresenterFactory(module, managerProvider, storageProvider, helperProvider);
  }

  @Override
  public VcsPresenter get() {
    VcsPresenter presenter =
        module.providePresenter(managerProvider.get(), storageProvider.get(), helperProvider.get());
    g.b.d_2.b(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}
