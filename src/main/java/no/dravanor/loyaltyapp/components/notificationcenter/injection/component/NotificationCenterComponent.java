/*
 * Screen-level injection contract: two getters hand out the presenters, and three inject methods
 * fill the fields of the center activity, the details activity and a
 * NotificationsLifecycleTracker. NotificationCenterScreenComponent implements it on top of a
 * ComponentDependencies holder.
 */
package no.dravanor.loyaltyapp.components.notificationcenter.injection.component;

import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterActivity;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterDetailsActivity;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationCenterPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationDetailsPresenter;
import no.dravanor.loyaltyapp.components.notificationcenter.NotificationsLifecycleTracker;

public interface NotificationCenterComponent {
    NotificationDetailsPresenter getEvents();

    NotificationCenterPresenter getPresenter();

    void injectDetailsActivity(NotificationCenterDetailsActivity notificationCenterDetailsActivity);

    void injectNotificationsFragment(NotificationsLifecycleTracker notificationCenterNotificationsFragment);

    void injectActivity(NotificationCenterActivity notificationCenterActivity);
}
