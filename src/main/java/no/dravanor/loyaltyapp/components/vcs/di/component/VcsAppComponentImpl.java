/*
 * Wires the app-level graph from one VcsAppModule. Configuration, context, connectivity checker,
 * HTTP client, Retrofit API and manager are each memoized for the component's lifetime, so the API
 * is built from the client and config once and then reused. Storage and helper are not memoized,
 * so every getStorage or getHelper call asks the module again, though both still read the single
 * cached configuration. Only a builder with a module set can construct it.
 */
package no.dravanor.loyaltyapp.components.vcs.di.component;

import android.content.Context;

import app.analytics.api.UpdateTrackerApi;

import okhttp3.OkHttpClient;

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
  private javax.inject.Provider<Context> contextProvider;

  private javax.inject.Provider<VcsConfig> configProvider;

  private javax.inject.Provider<NetworkConnectivityChecker> networkProvider;

  private javax.inject.Provider<OkHttpClient> clientProvider;

  private javax.inject.Provider<VcsApi> apiProvider;

  private javax.inject.Provider<VcsManager> managerProvider;

  private javax.inject.Provider<UpdateChecker> storageProvider;

  private javax.inject.Provider<UpdateTrackerApi> helperProvider;

  private VcsAppComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider must be assigned before the ones that take it as an argument, for
   * example configProvider before clientProvider, and clientProvider before apiProvider; otherwise
   * a null would be captured.
   */
  private void initialize(final Builder builder) {

    // Created lazily: nothing is asked of the module until a getter first triggers a chain of get
    // calls.
    this.contextProvider = dagger.internal.DoubleCheck.provider(AppContextFactory.create(builder.appModule));

    this.configProvider = dagger.internal.DoubleCheck.provider(VcsConfigFactory.create(builder.appModule));

    this.networkProvider = dagger.internal.DoubleCheck.provider(NetworkContextFactory.create(builder.appModule));

    this.clientProvider = dagger.internal.DoubleCheck.provider(HttpClientFactory.create(builder.appModule, configProvider));

    this.apiProvider =
        dagger.internal.DoubleCheck.provider(VcsApiFactory.create(builder.appModule, configProvider, clientProvider));

    // The first getVcsManager call builds the checker, config, client and API along the way; later
    // calls return the cached manager.
    this.managerProvider =
        dagger.internal.DoubleCheck.provider(
            VcsManagerFactory.create(builder.appModule, networkProvider, apiProvider, configProvider));

    // Not wrapped in DoubleCheck, so each getStorage call produces a new UpdateChecker from the
    // module.
    this.storageProvider =
        VcsStorageFactory.create(builder.appModule, configProvider, contextProvider);

    // Also uncached, but provideHelper just returns the tracker held by the configuration, which
    // is itself cached here.
    this.helperProvider = VcsHelperFactory.create(builder.appModule, configProvider);
  }

  @Override
  public VcsManager getVcsManager() {
    return managerProvider.get();
  }

  @Override
  public UpdateTrackerApi getHelper() {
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
      dagger.internal.Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    public VcsAppComponent build() {
      // Building without a module fails with IllegalStateException naming the missing class.
      if (appModule == null) {
        throw new IllegalStateException(VcsAppModule.class.getCanonicalName() + " must be set");
      }
      return new VcsAppComponentImpl(this);
    }
  }
}
