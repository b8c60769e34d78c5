package no.dravanor.loyaltyapp.components.notificationcenter;

import app.common.core.base.config.settings.AppSettings;

public interface NotificationCenterDependencies
{
    AppSettings getNavigator();

    NotificationConfig getConfig();
}
