package com.zenronix.loyaltyapp.app;

import loyalty.shared.app.components.settings.store.AppSettings;

public final class WebsiteActivityMembersInjector implements g.a<WebsiteActivity> {
	private final i.a.a<AppSettings> trackerProvider;

	private final i.a.a<AnalyticsTracker> storageProvider;

	public WebsiteActivityMembersInjector(i.a.a<AppSettings> trackerProvider,
			i.a.a<AnalyticsTracker> storageProvider) {
		this.trackerProvider = trackerProvider;
		this.storageProvider = storageProvider;
	}

	public static g.a<WebsiteActivity> create(
			i.a.a<AppSettings> trackerProvider,
			i.a.a<AnalyticsTracker> storageProvider) {
		return new WebsiteActivityMembersInjector(trackerProvider, storageProvider);
	}

	@Override
	public void injectMembers(WebsiteActivity instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.appSettings = trackerProvider.get();
		instance.analyticsTracker = storageProvider.get();
	}
}
