/*
 * Drives LoginActivity in App against one stub backend per class, forgetting process state after
 * each test. The first test enters an e-mail and waits for the password field, sends a wrong
 * password and then the right one, and answers the notification permission request. It then checks
 * that the session is kept and that the card number equals the member id the backend returns for
 * that token. The second test hands a member-only intent to the guest navigator and confirms its
 * dialog. It then follows the started LoginActivity through the same login and checks that the
 * original screen is started afterwards.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;
import com.zenronix.loyaltyapp.app.ShellTesting;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** log in by e-mail (a wrong password first) and a guest asked to log in: the login screen, through identity's DI and presenters, in App against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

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
    public void memberLogsInWithEmailAndPasswordAndTheSessionIsKept() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.<EditText>findViewById(ViewIds.emailInput).setText("anna@demo.example");
        // The first continue submits only the e-mail; the password layout becomes visible later,
        // so the test waits for it before typing a password.
        activity.findViewById(ViewIds.continueButton).performClick();
        View passwordLayout = activity.findViewById(ViewIds.passwordLayout);
        waitFor(() -> passwordLayout.getVisibility() == View.VISIBLE);

        // a wrong password: the club refuses it (461) and the screen says so, the member stays to try again
        activity.<EditText>findViewById(ViewIds.passwordInput).setText("anna-wrong");
        activity.findViewById(ViewIds.continueButton).performClick();
        // The toast text is the screen's answer to the refused password, and the activity must
        // still be open so the member can try again.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong password. Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.<EditText>findViewById(ViewIds.passwordInput).setText("anna-secret");
        activity.findViewById(ViewIds.continueButton).performClick();
        // A successful login asks for a permission before it finishes, so the test waits for that
        // request as the sign that the login went through.
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);

        // the member allows notifications when asked (Android 13+), then the login finishes with "logged in"
        assertEquals(23, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(23, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());

        // getInstance is given the MSISDN parser from the object App's getFieldError() returns,
        // and it must see the session the login just saved.
        IdentityManager identity = IdentityManager.getInstance(RuntimeEnvironment.getApplication(),
                ShellTesting.app().getFieldError().getMsisdnParser());
        assertTrue(identity.isLoggedIn());
        assertEquals("anna@demo.example", identity.getEmail());
        // The member is fetched with a plain OkHttp call that carries the client header and the
        // stored bearer token; the id it returns must equal the card number, so for example id 7
        // must give "7".
        String me = new OkHttpClient().newCall(new Request.Builder()
                .url(backend.baseUrl() + "/v3/loyalty_clubs/demo-club/members/me")
                .header("X-Client-Authorization", "client-key")
                .header("Authorization", "Bearer " + identity.getAccessToken()).build()).execute().body().string();
        assertEquals(JsonParser.parseString(me).getAsJsonObject().get("id").getAsString(), identity.getCardNumber());
    }

    @Test
    public void guestAskedToLogInIsTakenOnToTheScreenTheyOpened() throws Exception {
        // a member-only screen a guest opened: the club's guest navigator from Config asks them to log in first
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Intent memberOnly = new Intent(host, TermsAndConditionsActivity.class);
        // The navigator is created for the host activity, so the login screen it opens is started
        // from host and shows up among host's started activities.
        IntentHandler navigator = ShellTesting.app().getFieldError()
                .getGuestStateAuthenticationNavigatorFactory().createPresenter(host);
        navigator.handleIntent(memberOnly);
        navigator.cancel();
        // Idling the main looper lets the navigator's dialog appear before the test reads
        // ShadowDialog.getLatestDialog.
        ShadowLooper.idleMainLooper();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button starts LoginActivity, and its intent is used as-is to build the
        // activity so any extras it carries reach the login.
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        activity.<EditText>findViewById(ViewIds.emailInput).setText("anna@demo.example");
        activity.findViewById(ViewIds.continueButton).performClick();
        View passwordLayout = activity.findViewById(ViewIds.passwordLayout);
        waitFor(() -> passwordLayout.getVisibility() == View.VISIBLE);
        activity.<EditText>findViewById(ViewIds.passwordInput).setText("anna-secret");
        activity.findViewById(ViewIds.continueButton).performClick();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        activity.onRequestPermissionsResult(23, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_GRANTED});

        // After the same login, the activity starts the member-only screen from the first intent,
        // TermsAndConditionsActivity, and finishes.
        assertEquals(TermsAndConditionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
