/*
 * Logs a member in with ShellTesting.logIn against a StubBackend shared by the class, then opens
 * ProfileActivity and taps the view tagged field:logout. It checks that the session is gone and
 * that the next activity started on the application is LoginActivity with NEW_TASK and CLEAR_TASK
 * set, which clears the back stack.
 */
package com.zenronix.loyaltyapp.app;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** the member logs out from the profile; App's LogoutAction clears the session and opens the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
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
    public void memberLogsOutFromTheProfileAndLandsOnTheLoginScreen() throws Exception {
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(ShellTesting.app(), ProfileActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The profile fills its fields after opening, so the test waits until the logout field
        // exists before clicking it.
        waitFor(() -> root.findViewWithTag("field:logout") != null);

        root.findViewWithTag("field:logout").performClick();
        // Running the main looper lets the work posted by the click finish before the asserts.
        ShadowLooper.idleMainLooper();

        assertFalse(identity.isLoggedIn());
        assertNull(identity.getSession());
        // The start is looked up on the application's shadow, since that is where the test expects
        // the logout to start the login screen from.
        Intent next = shadowOf(ShellTesting.app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Masking the flags checks just these two, so other flags on the intent do not fail the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
