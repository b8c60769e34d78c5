/*
 * Assigns ParkingActivity's navigation delegate, presenter and settings from three providers,
 * calling get once on each provider for every injectMembers call; create only calls the
 * constructor.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import javax.inject.Provider;

import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;
import dagger.MembersInjector;

public final class ParkingActivityInjector implements MembersInjector<ParkingActivity> {
    private final Provider<NavigationDelegate> navigationDelegateProvider;

    private final Provider<LicensePlatesPresenter> presenterProvider;

    private final Provider<AppSettings> appSettingsProvider;

    public ParkingActivityInjector(Provider<NavigationDelegate> navigationDelegateProvider, Provider<LicensePlatesPresenter> presenterProvider, Provider<AppSettings> appSettingsProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static MembersInjector<ParkingActivity> create(Provider<NavigationDelegate> navigationDelegateProvider, Provider<LicensePlatesPresenter> presenterProvider, Provider<AppSettings> appSettingsProvider) {
        return new ParkingActivityInjector(navigationDelegateProvider, presenterProvider, appSettingsProvider);
    }

    @Override
    public void injectMembers(ParkingActivity instance) {
        if (instance == null) {
            // A null activity fails here, before any provider is used.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.navigationDelegate = navigationDelegateProvider.get();
        // ParkingActivity attaches whichever presenter ends up here, so the provider's scoping
        // decides whether a recreated activity gets the earlier presenter and its list.
        instance.presenter = presenterProvider.get();
        instance.appSettings = appSettingsProvider.get();
    }
}
