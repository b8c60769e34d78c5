/*
 * Animation resource ids for the notification screen's transitions, read from the app's generated
 * R class; onCreate and onResume use them in pairs.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import com.zenronix.loyaltyapp.app.R;

public final class ThemeAttributes {
  public static final int enterAnim = R.anim.notificationcenter_enter;
  public static final int exitAnim = R.anim.notificationcenter_exit;

  public static final int resumeEnterAnim = R.anim.notificationcenter_resume_enter;
  public static final int resumeExitAnim = R.anim.notificationcenter_resume_exit;
}
