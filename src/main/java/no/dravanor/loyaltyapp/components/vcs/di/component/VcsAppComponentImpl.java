package no.dravanor.loyaltyapp.components.vcs.di.component;

import android.content.Context;

import l.a.a.a.a.a.h_2;

import m.x;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.UpdateChecker;
import no.dravanor.loyaltyapp.components.vcs.api.VcsApi;
import no.dravanor.loyaltyapp.components.vcs.api.VcsManager;
import no.dravanor.loyaltyapp.components.vcs.di.module.AppContextFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.HttpClientFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.NetworkContextFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsApiFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsAppModule;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsConfigFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsHelperFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsManagerFactory;
import no.dravanor.loyaltyapp.components.vcs.di.module.VcsStorageFactory;

public final class VcsAppComponentImpl implements VcsAppComponent {
  private i.a.a<Context> contextProvider;

  private i.a.a<VcsConfig> configProvider;

  private i.a.a<NetworkConnectivityChecker> networkProvider;

  private i.a.a<x> clientProvider;

  private i.a.a<VcsApi> apiProvider;

  private i.a.a<VcsManager> managerProvider;

  private i.a.a<UpdateChecker> storageProvider;

  private i.a.a<h_2> helperProvider;

  private VcsAppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.contextProvider = g.b.a.a(AppContextFactory.create(builder.appModule));

    this.configProvider = g.b.a.a(VcsConfigFactory.create(builder.appModule));

    this.networkProvider = g.b.a.a(NetworkContextFactory.create(builder.appModule));

    this.clientProvider = g.b.a.a(HttpClientFactory.create(builder.appModule, configProvider));

    this.apiProvider =
        g.b.a.a(VcsApiFactory.create(builder.appModule, configProvider, clientProvider));

    this.managerProvider =
        g.b.a.a(
            VcsManagerFactory.create(builder.appModule, networkProvider, apiProvider, configProvider));

    this.storageProvider =
        VcsStorageFactory.create(builder.appModule, configProvider, contextProvider);

    this.helperProvider = VcsHelperFactory.create(builder.appModule, configProvider);
  }

  @Override
  public VcsManager getVcsManager() {
    return managerProvider.get();
  }

  @Override
  public h_2 getHelper() {
    return helperProvider.get();
  }

  @Override
  public UpdateChecker getStorage() {
    return storageProvider.get();
  }

  public static final class Builder {
    private VcsAppModule appModule;

    private Builder() {}

    public Builder setAppModule(VcsAppModule appModule) {
      g.b.d_2.a(appModule);
      this.appModule = appModule;
      return this;
    }

    public VcsAppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(VcsAppModule.class.getCanonicalName() + " must be set");
      }
      return new VcsAppComponentImpl(this);
    }
  }
}
