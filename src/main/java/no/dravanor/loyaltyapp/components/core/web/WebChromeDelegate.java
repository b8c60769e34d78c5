package no.dravanor.loyaltyapp.components.core.web;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import kotlin.collections.ArraysKt;

/**
 * Chrome client for a fragment's web view. It keeps the pending file callback and camera request
 * until the host forwards the result.
 */
public final class WebChromeDelegate extends WebChromeClient {

    private final Fragment fragment;
    private @Nullable
    ValueCallback<Uri[]> fileCallback;
    private boolean geolocationAllowed;
    private boolean fileChooserEnabled;
    private @Nullable
    PermissionRequest pendingPermission;

    public WebChromeDelegate(@NonNull Fragment parent) {
        fragment = parent;
    }

    public final void enableFileChooser() {
        fileChooserEnabled = true;
    }

    /**
     * Call this when a request from
     * {@link #onShowFileChooser(WebView, ValueCallback, FileChooserParams)} resulted in a file
     * chooser result.
     */
    public final void onFileChooserResult(int resultCode, int requestCode, Intent intent) {
        // The file chooser is started with request code 1
        if (requestCode == 1 && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            if (fileCallback != null) {
                // Canceled results are forwarded too, so the page's file request is always
                // answered. The callback is then cleared so it is answered only once.
                fileCallback.onReceiveValue(FileChooserParams.parseResult(resultCode, intent));
            }
            fileCallback = null;
        }
    }


    /**
     * Call this when the user has granted the app access to the camera to grant a pending
     * permission requested by the WebView from {@link #onPermissionRequest(PermissionRequest)} that
     * the user had previously granted access to the camera to the app. In other words, call this
     * method every time the users grants access to the camera to the app when prompted and
     * {@code onPermissionRequest} already was previously called.
     */
    public final void grantPendingPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity activity = fragment.getActivity();
            // The grant happens only with a stored request, an attached activity and CAMERA
            // already granted. Otherwise the request stays pending.
            final boolean hasPendingPermission = pendingPermission != null
                && activity != null
                && activity.checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

            if (hasPendingPermission) {
                pendingPermission.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
            }
        }
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        if (geolocationAllowed) {
            if (callback != null) {
                // Grants the origin without asking the user; the last argument false means the
                // grant is not retained.
                callback.invoke(origin, true, false);
            }
        } else {

            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    /**
     * When the WebView requests access to the camera, the app asks the user for the camera
     * permission and keeps the request until {@link #grantPendingPermission()} is called.
     */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (request != null) {
                String[] resources = request.getResources();
                boolean isRequestingCamera = resources != null
                    && ArraysKt.contains(resources, PermissionRequest.RESOURCE_VIDEO_CAPTURE);
                if (isRequestingCamera) {
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        // Request code 0. The outcome reaches this class only through
                        // grantPendingPermission.
                        activity.requestPermissions(new String[]{Manifest.permission.CAMERA}, 0);
                    }

                    // The request is stored even when no activity is attached. Only the latest
                    // camera request is kept, replacing any earlier one.
                    pendingPermission = request;
                }
            }
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning true takes ownership of the callback. Returning false leaves the file request
        // to the web view.
        if (fileChooserEnabled) {
            fileCallback = filePathCallback;
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Intent intent = fileChooserParams.createIntent();
                // Request code 1 must match the check in onFileChooserResult.
                activity.startActivityForResult(intent, 1);
            }
            return true;
        } else {
            return false;
        }
    }
}
