/*
 * Receives the result of a camera permission check, with one method for each outcome.
 */
package no.dravanor.loyaltyapp.components.offers.tools;

public interface CameraPermissionCallback {
    void onCameraPermissionGranted();

    void onCameraPermissionDenied();
}
