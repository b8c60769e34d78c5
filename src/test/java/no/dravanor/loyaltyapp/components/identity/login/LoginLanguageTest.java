/*
 * Drives the login screen's language picker under Robolectric, against a StubBackend that all
 * tests in the class share. Picking the second spinner entry raises a confirmation dialog.
 * Confirming it switches the locale to Norwegian and finishes the screen, which asks for a fresh
 * LoginActivity. The test replays that recorded intent to check that the new screen keeps the
 * language.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.zenronix.loyaltyapp.app.ShellTesting;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** change the app's language: the club's login screen offers English and Norwegian (setting login_languages). */
@RunWith(RobolectricTestRunner.class)
public class LoginLanguageTest {
    /**
     * Started once in startBackend and stopped once in stopBackend, so it lives for the whole
     * class.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @After
    public void forgetProcessState() {
        // Runs after each test; it is the only reset between tests, while the backend itself stays
        // up.
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    @Test
    public void memberSwitchesTheAppToNorwegianAndTheScreenRestarts() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        Spinner languages = activity.findViewById(ViewIds.languageSpinner);
        assertEquals(View.VISIBLE, languages.getVisibility());
        // Position 1 is the second language in the spinner; the assertions below expect it to be
        // Norwegian.
        languages.setSelection(1);
        // The selection listener runs through the main looper, so the looper must be idled before
        // the dialog exists; the second idle lets the positive button's work finish before the
        // locale is read.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Locale index 0 is the primary locale, and "no" is its ISO 639 language code.
        assertEquals("no", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(activity.isFinishing());
        // Robolectric records started activities instead of launching them, so the intent is taken
        // from the shadow and replayed by hand.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());

        // the restarted screen keeps the picked language (App's locale provider keeps it)
        LoginActivity restarted = Robolectric.buildActivity(LoginActivity.class, restart).setup().get();
        assertEquals("no", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The spinner shows the kept language as well, at position 1 again.
        assertEquals(1, restarted.<Spinner>findViewById(ViewIds.languageSpinner).getSelectedItemPosition());
    }
}
