/*
 * Drives a full first start in Robolectric. LauncherActivity starts each routing screen for a
 * result; the test builds that screen from the recorded intent, lets it finish, and hands its
 * result code back to the launcher with receiveResult. It repeats this for the version check,
 * welcome, log-in and consents steps. After the last result the launcher must finish and start
 * HomeWebActivity, whose loaded URL and menu entries are printed and checked. One StubBackend
 * serves the whole class, and process state is forgotten after each test.
 */
package com.zenronix.loyaltyapp.app;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import app.ui.util.ViewIds;
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The program started as its users start it: LauncherActivity in App, against the stand-in backend, through
 * the start-up routing (version check, welcome pages, log-in, parking check) to the home screen, printing what each
 * screen shows. The stand-in is started here, or the one a run names with -Dapi_base_url=http://127.0.0.1:PORT.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        // Without the api_base_url system property, a local backend is started for the class. With
        // it, the named server is used and only process state is reset, leaving backend null so
        // stopBackend skips it.
        if (System.getProperty("api_base_url") == null) {
            backend = ShellTesting.startBackend(null);
        } else {
            ShellTesting.forgetProcessState();
        }
    }

    @After
    public void forgetProcessState() {
        // Reset after each test, so state left by one test does not carry into the next.
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        if (backend != null) {
            ShellTesting.stopBackend(backend);
        }
    }

    private static void show(String screen, String what) {
        System.out.println("[" + screen + "] " + what);
    }

    /** The screen the launcher asked for (for a result), started as Android would start it. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the oldest recorded start-for-result of the launcher, so each call consumes one
        // routing step; the class-name check fails the test if the launcher routed elsewhere.
        ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(screen.getName(), asked.intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, asked.intent).setup().get();
    }

    @Test
    public void aFirstStartGoesThroughVersionCheckWelcomeAndLogInToHome() throws Exception {
        ActivityController<LauncherActivity> started = Robolectric.buildActivity(LauncherActivity.class).setup();
        LauncherActivity launcher = started.get();

        VcsActivity vcs = next(launcher, VcsActivity.class);
        // The version check finishes on its own; waiting for that makes its result code final
        // before it is printed and forwarded.
        waitFor(vcs::isFinishing);
        show("version check", shadowOf(vcs).getResultCode() == Activity.RESULT_OK ? "this version is up to date" : "update needed");
        // receiveResult delivers the code as if the version check had returned, which lets the
        // launcher go on to its next step.
        shadowOf(launcher).receiveResult(new Intent(launcher, VcsActivity.class), shadowOf(vcs).getResultCode(), null);

        WelcomeActivity welcome = next(launcher, WelcomeActivity.class);
        show("welcome", ((TextView) welcome.findViewById(no.dravanor.loyaltyapp.components.welcome.ViewIds.description)).getText().toString());
        welcome.findViewById(no.dravanor.loyaltyapp.components.welcome.ViewIds.button).performClick();
        shadowOf(launcher).receiveResult(new Intent(launcher, WelcomeActivity.class), shadowOf(welcome).getResultCode(), null);

        LoginActivity login = next(launcher, LoginActivity.class);
        show("log in", "anna@demo.example logs in");
        login.<EditText>findViewById(no.dravanor.loyaltyapp.components.identity.ViewIds.emailInput).setText("anna@demo.example");
        // The first continue submits only the e-mail; the password field appears afterwards, so
        // the test waits for its layout to be visible before filling it.
        login.findViewById(no.dravanor.loyaltyapp.components.identity.ViewIds.continueButton).performClick();
        View passwordLayout = login.findViewById(no.dravanor.loyaltyapp.components.identity.ViewIds.passwordLayout);
        waitFor(() -> passwordLayout.getVisibility() == View.VISIBLE);
        login.<EditText>findViewById(no.dravanor.loyaltyapp.components.identity.ViewIds.passwordInput).setText("anna-secret");
        login.findViewById(no.dravanor.loyaltyapp.components.identity.ViewIds.continueButton).performClick();
        // Logging in ends either with a notification permission request or with the screen
        // finishing; when a request was made, the test answers it as granted so the login screen
        // can finish.
        waitFor(() -> shadowOf(login).getLastRequestedPermission() != null || login.isFinishing());
        if (!login.isFinishing()) {
            login.onRequestPermissionsResult(23, new String[]{"android.permission.POST_NOTIFICATIONS"},
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        shadowOf(launcher).receiveResult(new Intent(launcher, LoginActivity.class), shadowOf(login).getResultCode(), null);

        // the club asks members for their consents; Anna has answered them
        ConsentsAcceptanceActivity consents = next(launcher, ConsentsAcceptanceActivity.class);
        waitFor(consents::isFinishing);
        show("consents", "answered already");
        shadowOf(launcher).receiveResult(new Intent(launcher, ConsentsAcceptanceActivity.class), shadowOf(consents).getResultCode(), null);

        // the parking check runs against the member's cars, then the launcher opens home and closes
        waitFor(launcher::isFinishing);
        // getNextStartedActivity returns the plain start (not for result) the launcher made while
        // finishing.
        Intent home = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeWebActivity.class.getName(), home.getComponent().getClassName());
        HomeWebActivity homeScreen = Robolectric.buildActivity(HomeWebActivity.class, home).setup().get();
        WebView page = homeScreen.findViewById(ViewIds.webViewId);
        show("home", "web page " + shadowOf(page).getLastLoadedUrl());
        ListView menu = homeScreen.findViewById(R.id.shell_menu);
        List<String> sections = new ArrayList<>();
        // The menu entries are read through the adapter, so they are the string forms of its
        // items, not rendered views.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            sections.add(String.valueOf(menu.getAdapter().getItem(i)));
        }
        show("home", "menu " + sections);

        // The session provider is cast to IdentityManager to confirm that the log-in through the
        // UI left a logged-in session.
        IdentityManager session = (IdentityManager) ShellTesting.app().appComponent().getSessionProvider();
        assertTrue(session.isLoggedIn());
        assertEquals("https://webapp.example/home", shadowOf(page).getLastLoadedUrl());
        // The member card entry is looked up by its string resource, so the check follows the
        // active locale.
        assertTrue(sections.contains(homeScreen.getString(R.string.shell_nav_member_card)));
    }
}
