package no.dravanor.loyaltyapp.components.notificationcenter;

import com.zenronix.loyaltyapp.app.R;

/** The notification centre's list screen layout. */
public final class LayoutIds {
  public static final int activityNotificationCenter = R.layout.activity_notification_center;
}
