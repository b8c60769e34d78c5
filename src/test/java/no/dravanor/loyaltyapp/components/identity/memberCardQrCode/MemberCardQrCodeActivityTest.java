package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21 a logged-in member opens the member card QR code: it encodes the member's card number. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class MemberCardQrCodeActivityTest {

    @Before
    public void setUp() {
        IdentityTestApp.backend = StubBackend.start(0);
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
    }

    @Test
    public void loggedInMemberSeesTheirCardNumberAsQrCode() throws Exception {
        // the seeded member, logged in as the login flow (LoginTask) leaves it
        IdentityManager identity = logIn("anna@demo.example", "anna-secret");

        MemberCardQrCodeActivity activity = Robolectric.buildActivity(MemberCardQrCodeActivity.class).setup().get();

        ImageView qr = activity.findViewById(com.zenronix.loyaltyapp.app.R.id.member_card_qr_code);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String shown = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertEquals(String.valueOf(me(identity).get("id").getAsInt()), shown);
    }
}
