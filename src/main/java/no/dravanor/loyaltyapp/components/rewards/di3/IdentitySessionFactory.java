/*
 * Supplies a CallbackHost for injection. RewardsModule.provideIdentitySession returns the config's
 * refresh-token delegate, so the injected object is whatever RewardsConfig holds when get runs.
 * Nothing is cached, and every get reads the config again through the provider.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class IdentitySessionFactory implements Factory<CallbackHost> {
  private final RewardsModule module;

  private final Provider<RewardsConfig> configProvider;

  public IdentitySessionFactory(RewardsModule module, Provider<RewardsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static Factory<CallbackHost> create(RewardsModule module,
      Provider<RewardsConfig> configProvider) {
    return new IdentitySessionFactory(module, configProvider);
  }

  @Override
  public CallbackHost get() {
    CallbackHost identitySession = module.provideIdentitySession(configProvider.get());
    // A null delegate from the config ends here with NullPointerException.
    Preconditions.checkNotNull(identitySession, "Cannot return null from a non-@Nullable @Provides method");
    return identitySession;
  }
}
