/*
 * Callbacks the notification presenter drives: list delivery, the last-update timestamp, and
 * showing or hiding the loading indicator.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import java.util.List;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel;

public interface NotificationsView extends MvpView {

    void showNotifications(List<NotificationModel> data);

    void onLastUpdate(long timestamp);

    void hideLoading();

    void showLoading();
}
