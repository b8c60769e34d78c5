package no.zenronix.loyaltyapp.components.parking.carlist;

import g.b.b;

import i.a.a;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;

public final class CarPresenterFactory implements b<CarPresenter>
{
    private final a<ParkingRepository> repositoryProvider;
    private final a<ParkingData> storeProvider;
    private final a<LoyaltyConfig> configProvider;

    @Override
    public CarPresenter get()
    {
        return new CarPresenter(this.repositoryProvider.get(),
                this.storeProvider.get(), this.configProvider.get());
    }

    public CarPresenterFactory(a<ParkingRepository> repositoryProvider, a<ParkingData> storeProvider,
                               a<LoyaltyConfig> configProvider)
    {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    public static b<CarPresenter> create(a<ParkingRepository> repositoryProvider,
                                         a<ParkingData> storeProvider, a<LoyaltyConfig> configProvider)
    {
        return new CarPresenterFactory(repositoryProvider,
                storeProvider, configProvider);
    }
}
