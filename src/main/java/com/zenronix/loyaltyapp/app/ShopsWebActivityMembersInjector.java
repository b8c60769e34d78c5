/*
 * Fills the two fields of a ShopsWebActivity from providers: create builds the injector around
 * them, and each injectMembers call asks both providers again, putting the AppSettings into
 * rightOptionsMenuHandler and the AnalyticsTracker into analytics.
 */
package com.zenronix.loyaltyapp.app;

import app.common.AppSettings;

public final class ShopsWebActivityMembersInjector implements dagger.MembersInjector<ShopsWebActivity> {
	private final javax.inject.Provider<AppSettings> trackerProvider;

	private final javax.inject.Provider<AnalyticsTracker> storageProvider;

	public ShopsWebActivityMembersInjector(javax.inject.Provider<AppSettings> trackerProvider,
			javax.inject.Provider<AnalyticsTracker> storageProvider) {
		this.trackerProvider = trackerProvider;
		this.storageProvider = storageProvider;
	}

	public static dagger.MembersInjector<ShopsWebActivity> create(
			javax.inject.Provider<AppSettings> trackerProvider,
			javax.inject.Provider<AnalyticsTracker> storageProvider) {
		return new ShopsWebActivityMembersInjector(trackerProvider, storageProvider);
	}

	@Override
	public void injectMembers(ShopsWebActivity instance) {
		// A null activity fails fast with NullPointerException before either provider is touched.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.rightOptionsMenuHandler = trackerProvider.get();
		instance.analytics = storageProvider.get();
	}
}
