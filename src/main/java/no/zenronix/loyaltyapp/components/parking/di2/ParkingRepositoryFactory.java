/*
 * Assembles a ParkingRepository by pulling four dependencies from their providers and handing them
 * to ParkingModule. The four are the preferences manager, connectivity checker, refresh token
 * delegate and Api. When these providers are the factories in this package and do not cache, one
 * get() can build the whole stack: the Api, its Retrofit, the OkHttpClient, the Gson and the auth
 * interceptor. Each call returns a new repository.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.zenronix.loyaltyapp.components.parking.api.Api;
import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingRepositoryFactory implements Factory<ParkingRepository> {
   /**
    * The providers are read only inside get(), so constructing this factory triggers no building.
    */
   private final Provider<Api> apiProvider;

   private final Provider<CallbackHost> refreshTokenDelegateProvider;

   private final Provider<NetworkConnectivityChecker> networkControllerProvider;

   private final Provider<PreferencesManager> preferencesManagerProvider;

   private final ParkingModule module;

   @Override
   public ParkingRepository get() {
      ParkingModule parkingModule = this.module;
      // Dependencies are fetched in the order of the module's parameters. If any provider throws,
      // get() stops before the repository is made.
      PreferencesManager preferencesManager = this.preferencesManagerProvider.get();
      NetworkConnectivityChecker networkController = this.networkControllerProvider.get();
      CallbackHost refreshTokenDelegate = this.refreshTokenDelegateProvider.get();
      Api api = this.apiProvider.get();
      ParkingRepository repository = parkingModule.provideParkingRepository(preferencesManager, networkController, refreshTokenDelegate, api);
      // A null repository from the module throws a NullPointerException with this message.
      Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
      return repository;
   }

   public ParkingRepositoryFactory(ParkingModule module, Provider<PreferencesManager> preferencesManagerProvider, Provider<NetworkConnectivityChecker> networkControllerProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<Api> apiProvider) {
      this.module = module;
      this.preferencesManagerProvider = preferencesManagerProvider;
      this.networkControllerProvider = networkControllerProvider;
      this.refreshTokenDelegateProvider = refreshTokenDelegateProvider;
      this.apiProvider = apiProvider;
   }

   public static Factory<ParkingRepository> create(ParkingModule module, Provider<PreferencesManager> preferencesManagerProvider, Provider<NetworkConnectivityChecker> networkControllerProvider, Provider<CallbackHost> refreshTokenDelegateProvider, Provider<Api> apiProvider) {
      return new ParkingRepositoryFactory(module, preferencesManagerProvider, networkControllerProvider, refreshTokenDelegateProvider, apiProvider);
   }
}
