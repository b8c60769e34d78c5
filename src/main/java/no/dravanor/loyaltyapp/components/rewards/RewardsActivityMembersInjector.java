/*
 * Fills the injectable fields of an already created RewardsActivity from three Dagger providers.
 * The providers are stored by the constructor or by create and are read only when injectMembers
 * runs, so building the injector resolves nothing. Each injection asks every provider once.
 * Whether that gives a fresh or a shared object depends on how each provider is bound.
 */
package no.dravanor.loyaltyapp.components.rewards;

import dagger.MembersInjector;

import app.ui.util.navigation.NavigationDelegate;
import app.common.AppSettings;
import no.dravanor.loyaltyapp.components.rewards.fragments.RewardsPresenter;

public final class RewardsActivityMembersInjector implements MembersInjector<RewardsActivity> {
  private final javax.inject.Provider<NavigationDelegate> repositoryProvider;

  private final javax.inject.Provider<RewardsPresenter> presenterProvider;

  private final javax.inject.Provider<AppSettings> analyticsProvider;

  public RewardsActivityMembersInjector(
      javax.inject.Provider<NavigationDelegate> repositoryProvider,
      javax.inject.Provider<RewardsPresenter> presenterProvider,
      javax.inject.Provider<AppSettings> analyticsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.presenterProvider = presenterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<RewardsActivity> create(
      javax.inject.Provider<NavigationDelegate> repositoryProvider,
      javax.inject.Provider<RewardsPresenter> presenterProvider,
      javax.inject.Provider<AppSettings> analyticsProvider) {
    return new RewardsActivityMembersInjector(repositoryProvider, presenterProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(RewardsActivity instance) {
    // Fails with a clear message before any provider is asked, so no dependency is created for a
    // missing target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The NavigationDelegate comes from repositoryProvider and the AppSettings from
    // analyticsProvider. The fields are assigned directly, so they cannot be private in
    // RewardsActivity.
    instance.navigationDelegate = repositoryProvider.get();
    instance.presenter = presenterProvider.get();
    instance.appSettings = analyticsProvider.get();
  }
}
