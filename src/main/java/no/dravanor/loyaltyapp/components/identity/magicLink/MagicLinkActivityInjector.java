/*
 * Dagger members injector that sets a MagicLinkActivity's config field from a Config provider.
 */
package no.dravanor.loyaltyapp.components.identity.magicLink;

import dagger.MembersInjector;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.Config;

public final class MagicLinkActivityInjector implements MembersInjector<MagicLinkActivity> {
  private final javax.inject.Provider<Config> componentProvider;

  public MagicLinkActivityInjector(javax.inject.Provider<Config> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static MembersInjector<MagicLinkActivity> create(javax.inject.Provider<Config> componentProvider) {
    return new MagicLinkActivityInjector(componentProvider);
  }

  @Override
  public void injectMembers(MagicLinkActivity instance) {
    // A null instance throws here. Otherwise the provider is asked once per call, so each
    // injection receives whatever it returns at that moment.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.config = componentProvider.get();
  }
}
