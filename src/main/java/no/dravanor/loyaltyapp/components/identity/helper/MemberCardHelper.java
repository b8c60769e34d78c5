/*
 * Wraps one activity to open the QR code screen and to render a string as a square QR code bitmap
 * whose size comes from a dimension resource.
 */
package no.dravanor.loyaltyapp.components.identity.helper;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.zenronix.loyaltyapp.app.R;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;

/** What the member card screens share: opening the QR code screen and drawing the QR code. */
public class MemberCardHelper {

    private final AppCompatActivity activity;
    private final Config config;

    public MemberCardHelper(AppCompatActivity activity, Config config) {
        this.activity = activity;
        this.config = config;
    }

    public void openQrCode() {
        // Starts the screen with no extras.
        activity.startActivity(new Intent(activity, MemberCardQrCodeActivity.class));
    }

    public Bitmap createQrCode(String value) {
        // The pixel size from the resource is used for both width and height.
        int size = activity.getResources().getDimensionPixelSize(R.dimen.member_card_qr_code_size);
        try {
            return new BarcodeEncoder().encodeBitmap(value, BarcodeFormat.QR_CODE, size, size);
        } catch (WriterException e) {
            // The checked WriterException is rethrown unchecked, as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
