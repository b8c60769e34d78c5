/*
 * Supplies NetworkConnectivityChecker to the dependency graph: each get() resolves a Context,
 * passes it to IdentityModule3.provideNetworkService, and rejects a null result with a
 * NullPointerException.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class NetworkingFactory implements Factory<NetworkConnectivityChecker> {
   private final IdentityModule3 module;
   private final Provider<Context> contextProvider;

   public NetworkingFactory(IdentityModule3 module, Provider<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static Factory<NetworkConnectivityChecker> create(IdentityModule3 module, Provider<Context> contextProvider) {
      return new NetworkingFactory(module, contextProvider);
   }

   @Override
   public NetworkConnectivityChecker get() {
      // The Context is fetched again on every get(), so which Context the checker receives depends
      // on how that provider is bound.
      NetworkConnectivityChecker checker = this.module.provideNetworkService(this.contextProvider.get());
      Preconditions.checkNotNull(checker, "Cannot return null from a non-@Nullable @Provides method");
      return checker;
   }
}
