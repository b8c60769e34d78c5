/*
 * Supplies the info screen's text. attachView stores the view and records an analytics event.
 * loadInfo reads the saved mobile app translations, pulls out the general information text and
 * hands it straight to the view on the calling thread.
 */
package no.zenronix.loyaltyapp.components.parking.info;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;
import no.zenronix.loyaltyapp.components.parking.mapping.TranslationReader;

import app.analytics.Analytics2;

public final class InfoPresenter {
  private final PreferencesManager preferences;
  private final Analytics2 analytics;
  private InfoView view;
  private final CompositeDisposable disposables;

  public InfoPresenter(PreferencesManager preferencesManager, Analytics2 analytics) {
    Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    this.preferences = preferencesManager;
    this.analytics = analytics;
    this.disposables = new CompositeDisposable();
  }

  public final void attachView(InfoView view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
    // Logs one event on every attach, including re-attaches after a view is recreated.
    this.analytics.trackParkingInfoOpened();
  }

  public final void detachView() {
    this.view = null;
    this.disposables.clear();
  }

  public final void loadInfo() {
    if (this.view != null) {
      // When no view is attached, nothing happens and the translations are not read.
      this.view.showDescription((new TranslationReader()).getGeneralInformation(this.preferences.loadMobileAppTranslations()));
    }

  }
}
