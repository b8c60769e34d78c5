/*
 * Fills InfoFragment's public presenter field with a new value from the provider on each
 * injectMembers call. A null fragment is rejected with a NullPointerException before the provider
 * is asked.
 */
package no.zenronix.loyaltyapp.components.parking.info;

import dagger.MembersInjector;

import java.util.Objects;

public final class InfoFragment_MembersInjector implements MembersInjector<InfoFragment> {
  private final javax.inject.Provider<InfoPresenter> presenterProvider;

  public InfoFragment_MembersInjector(javax.inject.Provider<InfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InfoFragment> create(javax.inject.Provider<InfoPresenter> presenterProvider) {
    return new InfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(InfoFragment instance) {
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // Assigns the field directly, so it has to stay accessible from this package.
    instance.presenter = presenterProvider.get();
  }
}
