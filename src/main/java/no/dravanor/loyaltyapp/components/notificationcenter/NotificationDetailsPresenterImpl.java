/*
 * Shows one notification on the details view by pushing its date, title, content, URL and type
 * name in that order. Before each push the view is fetched again from the base presenter and
 * skipped if absent. If the view detaches partway, the remaining fields are simply not shown.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel;

public final class NotificationDetailsPresenterImpl extends BasePresenter<NotificationDetailsView> implements NotificationDetailsPresenter
{
    @Override
    public void showNotification(final NotificationModel notificationModel) {
        final NotificationDetailsView notificationDetailsView = getView();
        if (notificationDetailsView != null) {
            notificationDetailsView.showDate(notificationModel.getCreatedAt());
        }
        final NotificationDetailsView notificationDetailsView2 = getView();
        if (notificationDetailsView2 != null) {
            notificationDetailsView2.showTitle(notificationModel.getTitle());
        }
        final NotificationDetailsView notificationDetailsView3 = getView();
        if (notificationDetailsView3 != null) {
            notificationDetailsView3.showContent(notificationModel.getContent());
        }
        final NotificationDetailsView notificationDetailsView4 = getView();
        if (notificationDetailsView4 != null) {
            notificationDetailsView4.showUrl(notificationModel.getUrl());
        }
        final NotificationDetailsView notificationDetailsView5 = getView();
        if (notificationDetailsView5 != null) {
            // The view receives the enum constant's name, not a localized label.
            notificationDetailsView5.showType(notificationModel.getType().name());
        }
    }
}
