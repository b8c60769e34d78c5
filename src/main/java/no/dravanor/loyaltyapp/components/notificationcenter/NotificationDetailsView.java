/*
 * Display operations the details presenter calls, one per notification field; the type arrives as
 * its enum name.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import java.util.Date;

import app.mvp.base.BaseView;

public interface NotificationDetailsView extends BaseView
{
    void showContent(final String content);

    void showDate(final Date date);

    void showUrl(final String url);

    void showTitle(final String title);

    void showType(final String type);
}
