package no.dravanor.loyaltyapp.components.notificationcenter;

import java.util.List;

import l.a.a.a.d.e_2;

import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel;

public interface NotificationsView extends e_2 {

    void showNotifications(List<NotificationModel> data);

    void onLastUpdate(long timestamp);

    void hideLoading();

    void showLoading();
}
