/*
 * Fills the navigationDelegate, presenter and config fields of a CarbonActivity from three
 * providers that are stored at construction. The static create method builds the same injector as
 * the constructor, and injectMembers can run once per activity instance.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import dagger.MembersInjector;

import javax.inject.Provider;

import java.util.Objects;

import offers.AppConfig;
import app.ui.util.navigation.NavigationDelegate;

public final class CarbonActivityMembersInjector implements MembersInjector<CarbonActivity> {
  private final Provider<NavigationDelegate> trackerProvider;

  private final Provider<CarbonPresenter> navigatorProvider;

  private final Provider<AppConfig> sessionProvider;

  public CarbonActivityMembersInjector(Provider<NavigationDelegate> trackerProvider,
      Provider<CarbonPresenter> navigatorProvider, Provider<AppConfig> sessionProvider) {
    this.trackerProvider = trackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.sessionProvider = sessionProvider;
  }

  public static MembersInjector<CarbonActivity> create(
      Provider<NavigationDelegate> trackerProvider,
      Provider<CarbonPresenter> navigatorProvider, Provider<AppConfig> sessionProvider) {
    return new CarbonActivityMembersInjector(trackerProvider, navigatorProvider, sessionProvider);
  }

  @Override
  public void injectMembers(CarbonActivity instance) {
    // A null activity fails here with a NullPointerException before any provider is asked, so no
    // field is left half-filled.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    // The trackerProvider, navigatorProvider and sessionProvider are each asked for a value on
    // every call, in field order.
    instance.navigationDelegate = trackerProvider.get();
    instance.presenter = navigatorProvider.get();
    instance.config = sessionProvider.get();
  }
}
