/*
 * Resolves the SessionController for injection. Each get fetches RewardsConfig from its provider
 * and passes it to RewardsModule.provideIdentityAccountManager, which returns the config's session
 * provider as is. The object the config returns is what every caller receives, and this class
 * keeps no state beyond the module and the provider.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class IdentityAccountManagerFactory implements Factory<SessionController> {
  private final RewardsModule module;

  private final Provider<RewardsConfig> configProvider;

  public IdentityAccountManagerFactory(RewardsModule module,
      Provider<RewardsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static Factory<SessionController> create(RewardsModule module,
      Provider<RewardsConfig> configProvider) {
    return new IdentityAccountManagerFactory(module, configProvider);
  }

  @Override
  public SessionController get() {
    SessionController sessionController = module.provideIdentityAccountManager(configProvider.get());
    // A config whose session provider is null makes injection fail here with NullPointerException.
    Preconditions.checkNotNull(sessionController, "Cannot return null from a non-@Nullable @Provides method");
    return sessionController;
  }
}
