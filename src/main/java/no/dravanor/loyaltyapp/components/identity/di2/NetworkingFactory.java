package no.dravanor.loyaltyapp.components.identity.di2;

import android.content.Context;

import g.b.b;
import g.b.d_2;
import i.a.a;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;

public final class NetworkingFactory implements b<NetworkConnectivityChecker> {
   private final IdentityModule3 module;
   private final a<Context> contextProvider;

   public NetworkingFactory(IdentityModule3 module, a<Context> contextProvider) {
      this.module = module;
      this.contextProvider = contextProvider;
   }

   public static b<NetworkConnectivityChecker> create(IdentityModule3 module, a<Context> contextProvider) {
      return new NetworkingFactory(module, contextProvider);
   }

   @Override
   public NetworkConnectivityChecker get() {
      NetworkConnectivityChecker checker = this.module.provideNetworkService(this.contextProvider.get());
      d_2.b(checker, "Cannot return null from a non-@Nullable @Provides method");
      return checker;
   }
}
