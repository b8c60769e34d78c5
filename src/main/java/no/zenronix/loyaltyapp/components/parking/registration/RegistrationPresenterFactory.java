/*
 * Supplies RegistrationPresenter instances: each get call builds a new presenter from the current
 * values of the repository and data-store providers.
 */
package no.zenronix.loyaltyapp.components.parking.registration;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;

public final class RegistrationPresenterFactory implements Factory<RegistrationPresenter> {
  private final Provider<ParkingRepository> parkingRepositoryProvider;

  private final Provider<ParkingData> dataStoreProvider;

  public RegistrationPresenterFactory(Provider<ParkingRepository> parkingRepositoryProvider,
      Provider<ParkingData> dataStoreProvider) {
    this.parkingRepositoryProvider = parkingRepositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the Factory interface type.
   */
  public static Factory<RegistrationPresenter> create(
      Provider<ParkingRepository> parkingRepositoryProvider,
      Provider<ParkingData> dataStoreProvider) {
    return new RegistrationPresenterFactory(parkingRepositoryProvider, dataStoreProvider);
  }

  @Override
  public RegistrationPresenter get() {
    return new RegistrationPresenter(parkingRepositoryProvider.get(), dataStoreProvider.get());
  }
}
