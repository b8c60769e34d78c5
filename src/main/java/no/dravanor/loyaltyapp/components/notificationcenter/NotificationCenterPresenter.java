package no.dravanor.loyaltyapp.components.notificationcenter;

import l.a.a.a.d.f_2;

public interface NotificationCenterPresenter extends f_2<NotificationsView> {

    void loadNotifications();

    void refresh();

}
