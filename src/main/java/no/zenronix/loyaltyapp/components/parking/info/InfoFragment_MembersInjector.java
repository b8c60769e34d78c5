package no.zenronix.loyaltyapp.components.parking.info;

import g.a;

import java.util.Objects;

public final class InfoFragment_MembersInjector implements a<InfoFragment> {
  private final i.a.a<InfoPresenter> presenterProvider;

  public InfoFragment_MembersInjector(i.a.a<InfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static a<InfoFragment> create(i.a.a<InfoPresenter> presenterProvider) {
    return new InfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.presenter = presenterProvider.get();
  }
}
