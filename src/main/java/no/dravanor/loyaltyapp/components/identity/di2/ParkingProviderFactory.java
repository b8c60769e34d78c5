/*
 * Supplies a LicensePlatesView by calling IdentityModule3.provideParkingService with an
 * IdentityService, an IdentityManager and a Config read from three providers. Construction only
 * stores references. get() resolves the providers in that order each time it is called and then
 * calls the module, so any failure in a provider surfaces from get() rather than from
 * construction.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.parking.plates.LicensePlatesView;

public final class ParkingProviderFactory implements Factory<LicensePlatesView> {
  private final IdentityModule3 module;

  private final Provider<IdentityService> apiProvider;

  private final Provider<IdentityManager> sessionProvider;

  private final Provider<Config> configProvider;

  public ParkingProviderFactory(IdentityModule3 module, Provider<IdentityService> apiProvider,
      Provider<IdentityManager> sessionProvider, Provider<Config> configProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message below if the module
   * returns null, so any LicensePlatesView handed out is non-null.
   */
  @Override
  public LicensePlatesView get() {
    return Preconditions.checkNotNull(module.provideParkingService(apiProvider.get(), sessionProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LicensePlatesView> create(IdentityModule3 module,
      Provider<IdentityService> apiProvider, Provider<IdentityManager> sessionProvider,
      Provider<Config> configProvider) {
    return new ParkingProviderFactory(module, apiProvider, sessionProvider, configProvider);
  }
}
