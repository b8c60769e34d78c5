package no.dravanor.loyaltyapp.components.identity.magicLink;

import g.a;

import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.Config;

public final class MagicLinkActivityInjector implements a<MagicLinkActivity> {
  private final i.a.a<Config> componentProvider;

  public MagicLinkActivityInjector(i.a.a<Config> componentProvider) {
    this.componentProvider = componentProvider;
  }

  public static a<MagicLinkActivity> create(i.a.a<Config> componentProvider) {
    return new MagicLinkActivityInjector(componentProvider);
  }

  @Override
  public void injectMembers(MagicLinkActivity instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.config = componentProvider.get();
  }
}
