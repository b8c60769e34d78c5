/*
 * Dagger member injector for the notification list screen: injectMembers takes a config and an
 * adapter from their providers on every call and writes them into the activity's fields. Each
 * injection therefore asks the providers again rather than reusing earlier instances.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class NotificationCenterActivityInjector implements MembersInjector<NotificationCenterActivity> {
    private final Provider<NotificationConfig> configProvider;
    private final Provider<NotificationAdapter> adapterProvider;

    public NotificationCenterActivityInjector(Provider<NotificationConfig> configProvider, Provider<NotificationAdapter> adapterProvider) {
        this.configProvider = configProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<NotificationCenterActivity> create(final Provider<NotificationConfig> configProvider, final Provider<NotificationAdapter> adapterProvider) {
        return new NotificationCenterActivityInjector(configProvider, adapterProvider);
    }

    @Override
    public void injectMembers(final NotificationCenterActivity activity) {
        // Rejects a null activity before any provider is called.
        Objects.requireNonNull(activity, "Cannot inject members into a null reference");
        activity.config = this.configProvider.get();
        activity.adapter = this.adapterProvider.get();
    }
}
