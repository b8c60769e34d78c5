/*
 * Provides the CallbackHost used as the refresh token delegate. It fetches the LoyaltyConfig from
 * its provider, and ParkingAppModule returns the delegate held by that config.
 * ParkingRepositoryFactory takes this type through a provider.
 */
package no.zenronix.loyaltyapp.components.parking.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;

public final class RefreshTokenDelegateFactory implements Factory<CallbackHost> {
   private final Provider<LoyaltyConfig> configProvider;

   private final ParkingAppModule module;

   @Override
   public CallbackHost get() {
      ParkingAppModule appModule = this.module;
      LoyaltyConfig config = this.configProvider.get();
      // The module builds nothing here; it only reads getRefreshTokenDelegate from the config.
      CallbackHost refreshTokenDelegate = appModule.createRefreshTokenDelegate(config);
      // A config without a delegate makes this throw a NullPointerException.
      Preconditions.checkNotNull(refreshTokenDelegate, "Cannot return null from a non-@Nullable @Provides method");
      return refreshTokenDelegate;
   }

   public RefreshTokenDelegateFactory(ParkingAppModule module, Provider<LoyaltyConfig> configProvider) {
      this.module = module;
      this.configProvider = configProvider;
   }

   public static Factory<CallbackHost> create(ParkingAppModule module, Provider<LoyaltyConfig> configProvider) {
      return new RefreshTokenDelegateFactory(module, configProvider);
   }
}
