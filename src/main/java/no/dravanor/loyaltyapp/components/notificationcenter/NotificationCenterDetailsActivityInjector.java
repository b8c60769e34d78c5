/*
 * Dagger member injector for the notification details screen, filling the activity's config and
 * link processor fields from two providers. The provider field for the link processor is named
 * presenterProvider but supplies a LinkProcessor. Both values are fetched anew on each
 * injectMembers call.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import app.deeplink.matcher.LinkProcessor;

public final class NotificationCenterDetailsActivityInjector implements MembersInjector<NotificationCenterDetailsActivity> {
    private final Provider<NotificationConfig> configProvider;
    private final Provider<LinkProcessor> presenterProvider;

    public NotificationCenterDetailsActivityInjector(Provider<NotificationConfig> configProvider, Provider<LinkProcessor> presenterProvider) {
        this.configProvider = configProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NotificationCenterDetailsActivity> create(final Provider<NotificationConfig> configProvider, final Provider<LinkProcessor> presenterProvider) {
        return new NotificationCenterDetailsActivityInjector(configProvider, presenterProvider);
    }

    @Override
    public void injectMembers(final NotificationCenterDetailsActivity activity) {
        // Fails fast on null before either provider is touched.
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        activity.config = this.configProvider.get();
        // The presenterProvider value goes into the linkProcessor field.
        activity.linkProcessor = this.presenterProvider.get();
    }
}
