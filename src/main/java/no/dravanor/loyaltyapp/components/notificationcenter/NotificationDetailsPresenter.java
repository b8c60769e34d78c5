/*
 * Presenter contract for the details screen: it takes one notification and pushes its parts to the
 * attached NotificationDetailsView.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import app.mvp.base.Presenter;

import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel;

public interface NotificationDetailsPresenter extends Presenter<NotificationDetailsView>
{
    void showNotification(final NotificationModel notification);
}
