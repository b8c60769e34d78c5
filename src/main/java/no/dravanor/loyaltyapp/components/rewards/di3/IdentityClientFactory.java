/*
 * Supplies the Task for injection, taken from RewardsConfig's post-logout operation through
 * RewardsModule.provideIdentityClient. Each get asks the config provider again and calls the
 * module, keeping no result between calls.
 */
package no.dravanor.loyaltyapp.components.rewards.di3;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.session.Task;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;

public final class IdentityClientFactory implements Factory<Task> {
  private final RewardsModule module;

  private final Provider<RewardsConfig> configProvider;

  public IdentityClientFactory(RewardsModule module, Provider<RewardsConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static Factory<Task> create(RewardsModule module,
      Provider<RewardsConfig> configProvider) {
    return new IdentityClientFactory(module, configProvider);
  }

  @Override
  public Task get() {
    Task identityClient = module.provideIdentityClient(configProvider.get());
    // A null value from the config stops injection with NullPointerException instead of handing
    // out null.
    Preconditions.checkNotNull(identityClient, "Cannot return null from a non-@Nullable @Provides method");
    return identityClient;
  }
}
