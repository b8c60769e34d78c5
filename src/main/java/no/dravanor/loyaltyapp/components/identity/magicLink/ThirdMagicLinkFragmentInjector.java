/*
 * Dagger members injector that sets ThirdMagicLinkFragment's config field from a Config provider.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.Config;

public final class ThirdMagicLinkFragmentInjector implements MembersInjector<ThirdMagicLinkFragment> {
  private final javax.inject.Provider<Config> configProvider;

  public ThirdMagicLinkFragmentInjector(javax.inject.Provider<Config> configProvider) {
    this.configProvider = configProvider;
  }

  public static MembersInjector<ThirdMagicLinkFragment> create(javax.inject.Provider<Config> configProvider) {
    return new ThirdMagicLinkFragmentInjector(configProvider);
  }

  @Override
  public void injectMembers(ThirdMagicLinkFragment instance) {
    // A null instance throws here. Otherwise the provider is asked once per call, so each
    // injection receives its current value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.config = configProvider.get();
  }
}
