/*
 * Lists what the notification center needs from its host: a navigation object and the notification
 * configuration.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import app.common.AppSettings;

public interface NotificationCenterDependencies
{
    AppSettings getNavigator();

    NotificationConfig getNotificationConfig();
}
