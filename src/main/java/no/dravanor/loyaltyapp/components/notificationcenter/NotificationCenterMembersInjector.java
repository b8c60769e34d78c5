/*
 * Dagger members injector that gives a NotificationsLifecycleTracker its repository. Each
 * injectMembers call takes a new get from the provider, so the provider's scoping decides whether
 * trackers share one repository. A null target throws NullPointerException.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.notificationcenter.api.repository.NotificationsRepository;

public final class NotificationCenterMembersInjector implements MembersInjector<NotificationsLifecycleTracker> {
    private final Provider<NotificationsRepository> notificationsRepositoryProvider;

    public NotificationCenterMembersInjector(Provider<NotificationsRepository> notificationsRepositoryProvider) {
        this.notificationsRepositoryProvider = notificationsRepositoryProvider;
    }

    /**
     * Static factory matching the constructor, typed as the MembersInjector interface.
     */
    public static MembersInjector<NotificationsLifecycleTracker> create(Provider<NotificationsRepository> notificationsRepositoryProvider) {
        return new NotificationCenterMembersInjector(notificationsRepositoryProvider);
    }

    @Override
    public void injectMembers(NotificationsLifecycleTracker instance) {
        if (instance != null) {
            instance.setNotificationsRepository(notificationsRepositoryProvider.get());
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
