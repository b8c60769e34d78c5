/*
 * Walks a member through phone-number login on LoginActivity against a StubBackend, with the
 * login_mode system property set to msisdn for the whole class. The number is typed and submitted,
 * and the test waits for the password field. It then reads the one-time code the backend recorded
 * for that number and submits it. Finally it answers the notification permission request by hand
 * and checks that IdentityManager holds the login.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.zenronix.loyaltyapp.app.ShellTesting;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** log in by phone: a club whose members log in with their phone number and an SMS code (setting login_mode=msisdn). */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginActivityTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
        // System properties are JVM-wide, so this one is set before any activity is built and
        // cleared in stopBackend, keeping other test classes on their default mode.
        System.setProperty("login_mode", "msisdn");
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("login_mode");
        ShellTesting.stopBackend(backend);
    }

    @Test
    public void memberLogsInWithPhoneNumberAndTheSmsCode() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.<EditText>findViewById(ViewIds.msisdnInput).setText("90000001"); // country code spinner: +47
        activity.findViewById(ViewIds.continueButton).performClick();
        View passwordLayout = activity.findViewById(ViewIds.passwordLayout);
        // The password field becomes visible only after the number has gone through the backend,
        // so the test waits for it rather than reading at once.
        waitFor(() -> passwordLayout.getVisibility() == View.VISIBLE);

        // The backend keys codes by the full number with "+" and the calling code, so local
        // 90000001 under +47 is looked up as +4790000001.
        String code = backend.getLatestCode("+4790000001", "one_time_password");
        activity.<EditText>findViewById(ViewIds.passwordInput).setText(code);
        activity.findViewById(ViewIds.continueButton).performClick();
        // Robolectric only records permission requests and never calls onRequestPermissionsResult
        // itself, so once a request is seen the test calls it with a grant.
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        activity.onRequestPermissionsResult(23, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(2, shadowOf(activity).getResultCode());
        IdentityManager identity = IdentityManager.getInstance(RuntimeEnvironment.getApplication(),
                ShellTesting.app().getFieldError().getMsisdnParser());
        assertTrue(identity.isLoggedIn());
        // The same number read back from the login credentials, e.g. +47 and 90000001 give
        // 4790000001.
        assertEquals("4790000001", identity.getLoginCredentials().getMsisdn()); // the calling code as the app keeps it, no "+"
    }
}
