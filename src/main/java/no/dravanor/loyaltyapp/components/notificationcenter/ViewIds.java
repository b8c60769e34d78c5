/*
 * Collects the resource ids of the notification centre list screen's toolbar, list, progress bar
 * and empty text.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import com.zenronix.loyaltyapp.app.R;

/** The views of the notification centre's list screen. */
public final class ViewIds {
  public static final int toolbar = R.id.toolbar;
  public static final int recyclerView = R.id.notification_center_list;
  public static final int progressBar = R.id.notification_center_progress;
  public static final int emptyText = R.id.notification_center_empty;
}
