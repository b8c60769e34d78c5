/*
 * Dagger factory that builds a new CarPresenter on each get(). It takes the repository, data store
 * and config from their providers at that moment, not when the factory is built. The factory keeps
 * no presenter, so any reuse depends on how the caller scopes it. create is a static shortcut for
 * the constructor.
 */
package no.zenronix.loyaltyapp.components.parking.carlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;

public final class CarPresenterFactory implements Factory<CarPresenter>
{
    private final Provider<ParkingRepository> repositoryProvider;
    private final Provider<ParkingData> storeProvider;
    private final Provider<LoyaltyConfig> configProvider;

    @Override
    public CarPresenter get()
    {
        // The providers are resolved in constructor-parameter order: repository, then store, then
        // config.
        return new CarPresenter(this.repositoryProvider.get(),
                this.storeProvider.get(), this.configProvider.get());
    }

    public CarPresenterFactory(Provider<ParkingRepository> repositoryProvider, Provider<ParkingData> storeProvider,
                               Provider<LoyaltyConfig> configProvider)
    {
        this.repositoryProvider = repositoryProvider;
        this.storeProvider = storeProvider;
        this.configProvider = configProvider;
    }

    public static Factory<CarPresenter> create(Provider<ParkingRepository> repositoryProvider,
                                         Provider<ParkingData> storeProvider, Provider<LoyaltyConfig> configProvider)
    {
        return new CarPresenterFactory(repositoryProvider,
                storeProvider, configProvider);
    }
}
