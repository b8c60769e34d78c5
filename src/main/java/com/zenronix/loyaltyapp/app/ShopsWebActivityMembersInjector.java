package com.zenronix.loyaltyapp.app;

import app.common.AppSettings;

public final class ShopsWebActivityMembersInjector implements g.a<ShopsWebActivity> {
	private final javax.inject.Provider<AppSettings> trackerProvider;

	private final javax.inject.Provider<AnalyticsTracker> storageProvider;

	public ShopsWebActivityMembersInjector(javax.inject.Provider<AppSettings> trackerProvider,
			javax.inject.Provider<AnalyticsTracker> storageProvider) {
		this.trackerProvider = trackerProvider;
		this.storageProvider = storageProvider;
	}

	public static g.a<ShopsWebActivity> create(
			javax.inject.Provider<AppSettings> trackerProvider,
			javax.inject.Provider<AnalyticsTracker> storageProvider) {
		return new ShopsWebActivityMembersInjector(trackerProvider, storageProvider);
	}

	@Override
	public void injectMembers(ShopsWebActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.appSettings = trackerProvider.get();
		instance.analyticsTracker = storageProvider.get();
	}
}
