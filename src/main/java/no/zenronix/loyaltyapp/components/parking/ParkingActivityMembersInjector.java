/*
 * Dagger members injector that fills ParkingActivity's four injected fields from providers. Each
 * injectMembers call asks every provider for a value at that moment, so each provider's scoping
 * decides whether the activity gets a shared or a fresh instance. create only wraps the
 * constructor.
 */
package no.zenronix.loyaltyapp.components.parking;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import app.ui.util.navigation.NavigationDelegate;
import app.common.AppSettings;

public final class ParkingActivityMembersInjector implements MembersInjector<ParkingActivity> {
	private final Provider<LoyaltyConfig> configProvider;
	private final Provider<NavigationDelegate> mainNavigationDelegateProvider;
	private final Provider<AppSettings> analyticsProvider;
	private final Provider<ParkingPresenter> presenterProvider;

	public ParkingActivityMembersInjector(Provider<LoyaltyConfig> configProvider, Provider<NavigationDelegate> mainNavigationDelegateProvider, Provider<AppSettings> analyticsProvider, Provider<ParkingPresenter> presenterProvider) {
		this.configProvider = configProvider;
		this.mainNavigationDelegateProvider = mainNavigationDelegateProvider;
		this.analyticsProvider = analyticsProvider;
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<ParkingActivity> create(Provider<LoyaltyConfig> configProvider, Provider<NavigationDelegate> mainNavigationDelegateProvider, Provider<AppSettings> analyticsProvider, Provider<ParkingPresenter> presenterProvider) {
		return new ParkingActivityMembersInjector(configProvider, mainNavigationDelegateProvider, analyticsProvider, presenterProvider);
	}

	@Override  // dagger.MembersInjector
	public void injectMembers(ParkingActivity instance) {
		// A null activity throws NullPointerException with this message before any provider is
		// asked for a value.
		Objects.requireNonNull(instance, "Cannot inject members into a null reference");
		instance.config = this.configProvider.get();
		instance.navigationDelegate = this.mainNavigationDelegateProvider.get();
		// The provider named analyticsProvider supplies the AppSettings that is stored in
		// rightOptionsMenuHandler.
		instance.rightOptionsMenuHandler = this.analyticsProvider.get();
		instance.parkingPresenter = this.presenterProvider.get();
	}
}
