/*
 * Builds a CarsPresenter for dependency injection by taking one value from each of four providers
 * on every get call. Each call therefore makes a new presenter, wired with whatever those
 * providers return at that moment. The presenter itself keeps no reference to the providers.
 */
package no.zenronix.loyaltyapp.components.parking.cars;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.Analytics2;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class CarsPresenter_Factory implements Factory<CarsPresenter> {
  private final Provider<ParkingRepository> repositoryProvider;

  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<ParkingData> dataStoreProvider;

  private final Provider<Analytics2> analyticsProvider;

  public CarsPresenter_Factory(Provider<ParkingRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesProvider, Provider<ParkingData> dataStoreProvider,
      Provider<Analytics2> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CarsPresenter get() {
    // Arguments follow the CarsPresenter constructor order. If a provider returns null, that
    // constructor's non-null checks throw.
    return new CarsPresenter(repositoryProvider.get(), preferencesProvider.get(), dataStoreProvider.get(), analyticsProvider.get());
  }

  /**
   * Static shortcut that returns the same thing as calling the constructor directly.
   */
  public static Factory<CarsPresenter> create(Provider<ParkingRepository> repositoryProvider,
      Provider<PreferencesManager> preferencesProvider, Provider<ParkingData> dataStoreProvider,
      Provider<Analytics2> analyticsProvider) {
    return new CarsPresenter_Factory(repositoryProvider, preferencesProvider, dataStoreProvider, analyticsProvider);
  }
}
