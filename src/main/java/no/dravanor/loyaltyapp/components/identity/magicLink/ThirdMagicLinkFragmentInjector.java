package no.dravanor.loyaltyapp.components.identity.magicLink;

import g.a;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.Config;

public final class ThirdMagicLinkFragmentInjector implements a<ThirdMagicLinkFragment> {
  private final i.a.a<Config> configProvider;

  public ThirdMagicLinkFragmentInjector(i.a.a<Config> configProvider) {
    this.configProvider = configProvider;
  }

  public static a<ThirdMagicLinkFragment> create(i.a.a<Config> configProvider) {
    return new ThirdMagicLinkFragmentInjector(configProvider);
  }

  @Override
  public void injectMembers(ThirdMagicLinkFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.config = configProvider.get();
  }
}
