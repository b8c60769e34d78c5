package no.zenronix.loyaltyapp.components.parking.cars;

import g.b.b;

import i.a.a;

import lib.app.core.common.analytics.api.Analytics;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class CarsPresenter_Factory implements b<CarsPresenter> {
  private final a<ParkingRepository> repositoryProvider;

  private final a<PreferencesManager> preferencesProvider;

  private final a<ParkingData> dataStoreProvider;

  private final a<Analytics> analyticsProvider;

  public CarsPresenter_Factory(a<ParkingRepository> repositoryProvider,
      a<PreferencesManager> preferencesProvider, a<ParkingData> dataStoreProvider,
      a<Analytics> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public CarsPresenter get() {
    return new CarsPresenter(repositoryProvider.get(), preferencesProvider.get(), dataStoreProvider.get(), analyticsProvider.get());
  }

  public static b<CarsPresenter> create(a<ParkingRepository> repositoryProvider,
      a<PreferencesManager> preferencesProvider, a<ParkingData> dataStoreProvider,
      a<Analytics> analyticsProvider) {
    return new CarsPresenter_Factory(repositoryProvider, preferencesProvider, dataStoreProvider, analyticsProvider);
  }
}
