package com.zenronix.loyaltyapp.app;

import loyalty.shared.app.components.settings.store.AppSettings;

public final class ShopsWebActivityMembersInjector implements g.a<ShopsWebActivity> {
	private final i.a.a<AppSettings> trackerProvider;

	private final i.a.a<AnalyticsTracker> storageProvider;

	public ShopsWebActivityMembersInjector(i.a.a<AppSettings> trackerProvider,
			i.a.a<AnalyticsTracker> storageProvider) {
		this.trackerProvider = trackerProvider;
		this.storageProvider = storageProvider;
	}

	public static g.a<ShopsWebActivity> create(
			i.a.a<AppSettings> trackerProvider,
			i.a.a<AnalyticsTracker> storageProvider) {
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
