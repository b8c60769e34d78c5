/*
 * Creates a new InfoPresenter on every get call, using the current values of a preferences
 * provider and an analytics provider. create is a static shortcut to the constructor.
 */
package no.zenronix.loyaltyapp.components.parking.info;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.analytics.Analytics2;

import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class InfoPresenter_Factory implements Factory<InfoPresenter> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<Analytics2> analyticsProvider;

  public InfoPresenter_Factory(Provider<PreferencesManager> preferencesProvider,
      Provider<Analytics2> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InfoPresenter get() {
    // Providers are asked in constructor order, preferences first, then analytics.
    return new InfoPresenter(preferencesProvider.get(), analyticsProvider.get());
  }

  public static Factory<InfoPresenter> create(Provider<PreferencesManager> preferencesProvider,
      Provider<Analytics2> analyticsProvider) {
    return new InfoPresenter_Factory(preferencesProvider, analyticsProvider);
  }
}
