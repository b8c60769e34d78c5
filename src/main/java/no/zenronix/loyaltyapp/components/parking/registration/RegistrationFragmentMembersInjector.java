/*
 * Fills the presenter and preferencesManager fields of a RegistrationFragment, taking a value from
 * each provider on every injection.
 */
package no.zenronix.loyaltyapp.components.parking.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class RegistrationFragmentMembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<RegistrationPresenter> presenterProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  public RegistrationFragmentMembersInjector(Provider<RegistrationPresenter> presenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    this.presenterProvider = presenterProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  /**
   * Static entry point equivalent to the constructor, returning the MembersInjector interface
   * type.
   */
  public static MembersInjector<RegistrationFragment> create(
      Provider<RegistrationPresenter> presenterProvider,
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new RegistrationFragmentMembersInjector(presenterProvider, preferencesManagerProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    if (instance == null) {
      // A null fragment is rejected before any field is set.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.preferencesManager = preferencesManagerProvider.get();
  }
}
