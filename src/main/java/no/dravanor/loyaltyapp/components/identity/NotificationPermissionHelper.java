/*
 * Singleton that checks and requests the notification posting permission; a request is needed only
 * on API 33 and newer when the permission is not yet granted.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;

public final class NotificationPermissionHelper {

    public static final NotificationPermissionHelper INSTANCE = new NotificationPermissionHelper();

    private NotificationPermissionHelper() {}

    private final boolean isPermissionGranted(Activity activity, String permission) {
        // 0 is PackageManager.PERMISSION_GRANTED.
        return androidx.core.content.ContextCompat.checkSelfPermission(activity, permission) == 0;
    }

    public final void requestNotificationPermission(Activity activity) {
        // Request code 23 comes back in the activity's permission result callback.
        ActivityCompat.requestPermissions(
                activity,
                new String[]{"android.permission.POST_NOTIFICATIONS"},
                23);
    }

    public final boolean needsPermissionRequest(Activity activity) {
        // Below API 33 this permission is not requested at runtime, so the answer is false there.
        return Build.VERSION.SDK_INT >= 33 && !isPermissionGranted(activity, "android.permission.POST_NOTIFICATIONS");
    }

}
