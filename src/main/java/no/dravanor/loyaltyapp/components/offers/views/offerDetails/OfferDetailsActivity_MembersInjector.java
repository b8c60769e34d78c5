/*
 * Dagger members injector for OfferDetailsActivity. It holds one provider per injected field,
 * supplied through the constructor or create. On each injectMembers call it asks every provider
 * for a value and writes it straight into the activity's navigationDelegate, presenter and config
 * fields, in that order.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import offers.AppConfig;
import app.ui.util.navigation.NavigationDelegate;

public final class OfferDetailsActivity_MembersInjector implements MembersInjector<OfferDetailsActivity> {
  private final Provider<NavigationDelegate> navigationDelegateProvider;

  private final Provider<OfferDetailsPresenter> presenterProvider;

  private final Provider<AppConfig> configProvider;

  public OfferDetailsActivity_MembersInjector(Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<OfferDetailsPresenter> presenterProvider,
      Provider<AppConfig> configProvider) {
    this.navigationDelegateProvider = navigationDelegateProvider;
    this.presenterProvider = presenterProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<OfferDetailsActivity> create(
      Provider<NavigationDelegate> navigationDelegateProvider,
      Provider<OfferDetailsPresenter> presenterProvider,
      Provider<AppConfig> configProvider) {
    return new OfferDetailsActivity_MembersInjector(navigationDelegateProvider, presenterProvider, configProvider);
  }

  @Override
  public void injectMembers(OfferDetailsActivity instance) {
    // A null activity throws a NullPointerException with this message before any provider is asked
    // for a value.
    Objects.requireNonNull(instance, "Cannot inject members into a null reference");
    instance.navigationDelegate = navigationDelegateProvider.get();
    instance.presenter = presenterProvider.get();
    instance.config = configProvider.get();
  }
}
