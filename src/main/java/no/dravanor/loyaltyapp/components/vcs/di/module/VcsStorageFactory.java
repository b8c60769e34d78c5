package no.dravanor.loyaltyapp.components.vcs.di.module;

import android.content.Context;

import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;

public final class VcsStorageFactory implements g.b.b<UpdateChecker> {
  private final VcsAppModule module;

  private final i.a.a<VcsConfig> configProvider;

  private final i.a.a<Context> contextProvider;

  public VcsStorageFactory(
      VcsAppModule module,
      i.a.a<VcsConfig> configProvider,
      i.a.a<Context> contextProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UpdateChecker get() {
    UpdateChecker storage = module.provideStorage(configProvider.get(), contextProvider.get());
    g.b.d_2.b(storage, "Cannot return null from a non-@Nullable @Provides method");
    return storage;
  }

  public static g.b.b<UpdateChecker> create(
      VcsAppModule module,
      i.a.a<VcsConfig> configProvider,
      i.a.a<Context> contextProvider) {
    return new VcsStorageFactory(module, configProvider, contextProvider);
  }
}
