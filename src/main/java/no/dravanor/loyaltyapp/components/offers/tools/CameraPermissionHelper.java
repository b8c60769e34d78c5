/*
 * Companion helpers for the camera permission. One reports the current grant state to a callback,
 * and the other asks the system to show the permission request.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

import android.app.Activity;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CameraPermissionHelper {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void checkCameraPermission(Activity activity, CameraPermissionCallback callbackListener) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callbackListener, "callbackListener");

            // A result of 0 is PackageManager.PERMISSION_GRANTED. Any other value goes to
            // onCameraPermissionDenied, and the callback runs synchronously on the calling thread.
            if (ContextCompat.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                callbackListener.onCameraPermissionGranted();
            } else {
                callbackListener.onCameraPermissionDenied();
            }
        }

        public final void requestCameraPermission(Activity activity) {
            Intrinsics.checkNotNullParameter(activity, "activity");

            // Request code 1 is what the activity's onRequestPermissionsResult receives to
            // identify this request. The user's answer does not come back through
            // CameraPermissionCallback.
            ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CAMERA"}, 1);
        }
    }
}
