/*
 * Presenter contract for the notification screen: a first load, and a refresh on request.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public interface NotificationCenterPresenter extends MvpPresenter<NotificationsView> {

    void loadNotifications();

    void refresh();

}
