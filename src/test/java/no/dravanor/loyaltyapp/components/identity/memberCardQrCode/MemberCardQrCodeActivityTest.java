/*
 * Logs the seeded member in through ShellTesting.logIn, opens MemberCardQrCodeActivity and reads
 * back the QR code it shows. The ImageView's bitmap is copied into an ARGB pixel array and decoded
 * with ZXing's QRCodeReader. The decoded text must equal the member id that the backend reports
 * through IdentityTesting.me.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.zenronix.loyaltyapp.app.ShellTesting;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** a logged-in member opens the member card QR code: it encodes the member's card number. */
@RunWith(RobolectricTestRunner.class)
public class MemberCardQrCodeActivityTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    @Test
    public void loggedInMemberSeesTheirCardNumberAsQrCode() throws Exception {
        // the seeded member, logged in as the login flow (LoginTask) leaves it
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");

        MemberCardQrCodeActivity activity = Robolectric.buildActivity(MemberCardQrCodeActivity.class).setup().get();

        ImageView qr = activity.findViewById(com.zenronix.loyaltyapp.app.R.id.member_card_qr_code);
        // The view must hold a BitmapDrawable; any other drawable makes this cast throw.
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // One int per pixel, row after row, so a 300x300 code needs 90000 ints.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The stride equals the width because the rows are packed with no padding.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns luminance into black and white; decode throws NotFoundException
        // when no code is found, which fails the test.
        String shown = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        // The id comes as a JSON number, so it is read as an int and turned into text before it is
        // compared with the decoded string.
        assertEquals(String.valueOf(me(backend, identity).get("id").getAsInt()), shown);
    }
}
