package no.zenronix.loyaltyapp.components.parking.info;

import g.b.b;

import i.a.a;

import lib.app.core.common.analytics.api.Analytics;

import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class InfoPresenter_Factory implements b<InfoPresenter> {
  private final a<PreferencesManager> preferencesProvider;

  private final a<Analytics> analyticsProvider;

  public InfoPresenter_Factory(a<PreferencesManager> preferencesProvider,
      a<Analytics> analyticsProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public InfoPresenter get() {
    return new InfoPresenter(preferencesProvider.get(), analyticsProvider.get());
  }

  public static b<InfoPresenter> create(a<PreferencesManager> preferencesProvider,
      a<Analytics> analyticsProvider) {
    return new InfoPresenter_Factory(preferencesProvider, analyticsProvider);
  }
}
