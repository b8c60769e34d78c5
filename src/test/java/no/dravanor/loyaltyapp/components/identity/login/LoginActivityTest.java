package no.dravanor.loyaltyapp.components.identity.login;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonParser;

import java.util.Arrays;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;

import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.LanguageVisibility;
import no.dravanor.loyaltyapp.components.identity.LoginMethod;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.phone.Country;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J7 log in (e-mail or phone), J8 change the app's language and J9 a guest asked to log in: the login screen, through identity's DI and presenters, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        IdentityTestApp.backend = StubBackend.start(0);
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
    }

    @Test
    public void memberLogsInWithEmailAndPasswordAndTheSessionIsKept() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.<EditText>findViewById(ViewIds.emailInput).setText("anna@demo.example");
        activity.findViewById(ViewIds.continueButton).performClick();
        View passwordLayout = activity.findViewById(ViewIds.passwordLayout);
        waitFor(() -> passwordLayout.getVisibility() == View.VISIBLE);

        activity.<EditText>findViewById(ViewIds.passwordInput).setText("anna-secret");
        activity.findViewById(ViewIds.continueButton).performClick();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);

        // the member allows notifications when asked (Android 13+), then the login finishes with "logged in"
        assertEquals(23, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(23, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(activity.isFinishing());
        assertEquals(2, shadowOf(activity).getResultCode());

        IdentityManager identity = IdentityManager.getInstance(RuntimeEnvironment.getApplication(),
                ((IdentityTestApp) RuntimeEnvironment.getApplication()).getFieldError().getMsisdnParser());
        assertTrue(identity.isLoggedIn());
        assertEquals("anna@demo.example", identity.getToken());
        String me = new OkHttpClient().newCall(new Request.Builder()
                .url(IdentityTestApp.backend.baseUrl() + "/v3/loyalty_clubs/demo-club/members/me")
                .header("X-Client-Authorization", "client-key")
                .header("Authorization", "Bearer " + identity.getUserId()).build()).execute().body().string();
        assertEquals(JsonParser.parseString(me).getAsJsonObject().get("id").getAsString(), identity.getCardNumber());
    }

    @Test
    public void guestAskedToLogInIsTakenOnToTheScreenTheyOpened() throws Exception {
        // a member-only screen a guest opened (J9): the club's guest navigator from Config sends them to log in first
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Intent memberOnly = new Intent(host, TermsAndConditionsActivity.class);
        IntentHandler navigator = ((IdentityTestApp) RuntimeEnvironment.getApplication()).getFieldError()
                .getGuestStateAuthenticationNavigatorFactory().createPresenter(host);
        navigator.handleIntent(memberOnly);
        navigator.cancel();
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

        assertEquals(TermsAndConditionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** A club whose members log in with their phone number and an SMS code. */
    public static class PhoneClubApp extends IdentityTestApp {
        @Override
        protected LoginMethod loginMethod() {
            return LoginMethod.Msisdn;
        }
    }

    @Test
    @org.robolectric.annotation.Config(application = PhoneClubApp.class)
    public void memberLogsInWithPhoneNumberAndTheSmsCode() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.<EditText>findViewById(ViewIds.msisdnInput).setText("90000001"); // country code spinner: +47
        activity.findViewById(ViewIds.continueButton).performClick();
        View passwordLayout = activity.findViewById(ViewIds.passwordLayout);
        waitFor(() -> passwordLayout.getVisibility() == View.VISIBLE);

        String code = IdentityTestApp.backend.getLatestCode("+4790000001", "one_time_password");
        activity.<EditText>findViewById(ViewIds.passwordInput).setText(code);
        activity.findViewById(ViewIds.continueButton).performClick();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        activity.onRequestPermissionsResult(23, new String[]{"android.permission.POST_NOTIFICATIONS"},
                new int[]{PackageManager.PERMISSION_GRANTED});

        assertEquals(2, shadowOf(activity).getResultCode());
        IdentityManager identity = IdentityManager.getInstance(RuntimeEnvironment.getApplication(),
                ((IdentityTestApp) RuntimeEnvironment.getApplication()).getFieldError().getMsisdnParser());
        assertTrue(identity.isLoggedIn());
        assertEquals("4790000001", identity.getLoginCredentials().getMsisdn()); // the calling code as the app keeps it, no "+"
    }

    /** A club whose login screen offers English and Norwegian. */
    public static class TwoLanguageClubApp extends IdentityTestApp {
        @Override
        protected LanguageVisibility languages() {
            return new LanguageVisibility.Visible(Arrays.asList(Country.US_ENGLISH_LOCALE, Country.NORWAY));
        }
    }

    @Test
    @org.robolectric.annotation.Config(application = TwoLanguageClubApp.class)
    public void memberSwitchesTheAppToNorwegianAndTheScreenRestarts() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Spinner languages = activity.findViewById(ViewIds.languageSpinner);
        assertEquals(View.VISIBLE, languages.getVisibility());
        languages.setSelection(1);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("no", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
