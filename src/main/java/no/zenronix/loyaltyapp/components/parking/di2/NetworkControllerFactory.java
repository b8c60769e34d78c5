/*
 * Creates a NetworkConnectivityChecker by taking a Context from its provider and passing it to
 * NetworkModule. ParkingRepositoryFactory later receives this checker type through its own
 * provider.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class NetworkControllerFactory implements Factory<NetworkConnectivityChecker> {
   private final Provider<Context> contextProvider;

   private final NetworkModule module;

   @Override
   public NetworkConnectivityChecker get() {
      NetworkModule networkModule = this.module;
      // The context is read on each get() call, so every call builds a new checker from whatever
      // context the provider returns.
      Context context = this.contextProvider.get();
      NetworkConnectivityChecker networkController = networkModule.createNetworkController(context);
      // A null checker from the module throws a NullPointerException with this message.
      Preconditions.checkNotNull(networkController, "Cannot return null from a non-@Nullable @Provides method");
      return networkController;
   }

   public NetworkControllerFactory(NetworkModule module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static Factory<NetworkConnectivityChecker> create(NetworkModule module, Provider<Context> contextProvider) {
      return new NetworkControllerFactory(module, contextProvider);
   }
}
