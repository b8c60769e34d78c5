/*
 * These Robolectric tests drive the parking part against a StubBackend loaded from the shipped
 * data, with one extra parking benefit copied in. The backend is started once per class and
 * restarted on the same port before each test, so every test sees unchanged data. The process-wide
 * holders are cleared after each test. Each test logs a member in with ShellTesting.logIn, then
 * drives ParkingLauncher on a bare host, LauncherActivity up to its parking dialogs, or
 * ParkingActivity directly. It then checks what is shown, which screen opens next, and what the
 * backend's cars endpoint returns. waitFor pumps the main looper while network calls finish on
 * other threads.
 */
package com.zenronix.loyaltyapp.app;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.welcome.OnboardingPrefs;
import no.zenronix.loyaltyapp.components.parking.ParkingActivity;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** parking, started as App starts it (ParkingInstanceHolder.initialize), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    /**
     * Replaced by each restart, so stopBackend stops whichever instance is current.
     */
    private static StubBackend backend;
    /**
     * The edited data as text, reused by every restart so each test starts from the two-benefit
     * data.
     */
    private static String dataJson;

    @BeforeClass
    public static void startBackend() throws Exception {
        JsonObject data = ShellTesting.shippedData();
        // the club has two parking benefits, so the benefits screen lists them
        JsonObject second = data.getAsJsonObject("parking").getAsJsonArray("benefits").get(0).getAsJsonObject().deepCopy();
        // The deepCopy above matters: without it these edits would rewrite the first benefit too,
        // and the array would hold one object twice.
        second.addProperty("id", 3);
        second.addProperty("identifier", "evening_parking");
        second.getAsJsonObject("name").addProperty("en", "Free evening parking");
        data.getAsJsonObject("parking").getAsJsonArray("benefits").add(second);
        // Serialized only after all edits, since the backend takes the data as a string.
        dataJson = data.toString();
        // Besides starting the backend on a free port, this clears holder statics and points the
        // api_base_url and translator_api_base_url properties at its base URL.
        backend = ShellTesting.startBackend(dataJson);
    }

    /** Each test starts from the same data (a renewal changes the car), on the port App's settings point at. */
    @Before
    public void restartBackend() {
        // The port is kept because those system properties already name this URL. Stopping and
        // starting again drops any car a previous test renewed or added.
        backend = ShellTesting.restartBackend(backend, dataJson);
    }

    @After
    public void forgetProcessState() {
        // Sets the holders' non-final statics to null so the next test's App builds them afresh.
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        // Also clears both URL properties and the holders.
        ShellTesting.stopBackend(backend);
    }

    /**
     * Reads the member's cars straight from the backend with the given token, bypassing the app.
     * The tests use it to compare the first car's expires_at before and after.
     */
    private static JsonArray cars(String token) throws Exception {
        return ShellTesting.call(backend, "GET", "/v1/members/me/cars", token, null).getAsJsonArray("cars");
    }

    @Test
    public void parkingCheckBeforeALinkOpensOffersToRenewAnExpiringCarAndRenewsIt() throws Exception {
        // Liv's car runs out in five days: inside the expiration-warning window
        String token = logIn(backend, "liv@demo.example", "liv-secret").getAccessToken();
        // Captured before the flow runs, so the final check proves the renewal moved the date
        // later.
        String expiresBefore = cars(token).get(0).getAsJsonObject().get("expires_at").getAsString();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean goneOn = new AtomicBoolean();

        // The callback runs when the parking check lets the caller go on. It returns Unit.INSTANCE
        // because it is a Kotlin function type.
        new ParkingLauncher().run(host, () -> { goneOn.set(true); return Unit.INSTANCE; });
        // The dialog appears only after the check's network calls return, so the test polls
        // instead of asserting at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog renewal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) renewal.findViewById(android.R.id.message)).getText().toString().contains("KR31870"));
        // The positive button accepts the renewal.
        renewal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(goneOn::get);

        // The string compareTo is lexicographic. It reads as "later" only while both timestamps
        // share one fixed-width format.
        assertTrue(cars(token).get(0).getAsJsonObject().get("expires_at").getAsString().compareTo(expiresBefore) > 0);
    }

    /** App's start for the member logged in, up to the first dialog of the parking check. */
    private static LauncherActivity startUntilTheParkingCheckAsks() throws Exception {
        // Marked seen, as startToHome does, so the launcher's start goes straight to its version
        // and consents steps.
        OnboardingPrefs.markGettingStartedSeen(ShellTesting.app());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The version-check screen is never built. Its RESULT_OK is delivered directly, as if it
        // had finished.
        shadowOf(launcher).receiveResult(new Intent(launcher, VcsActivity.class), Activity.RESULT_OK, null);
        // Same for the consents screen, delivered after the version check, in the order
        // startToHome finds them asked for.
        shadowOf(launcher).receiveResult(new Intent(launcher, ConsentsAcceptanceActivity.class), Activity.RESULT_OK, null);
        // The parking check then shows its first dialog once its calls return.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return launcher;
    }

    /** The screen the launcher opened last as it closed. */
    private static Intent openedOnClosing(LauncherActivity launcher) throws Exception {
        // The launcher finishes once it has started the next screen.
        waitFor(launcher::isFinishing);
        // Lets queued starts run, so they are recorded before they are read.
        ShadowLooper.idleMainLooper();
        return shadowOf(launcher).getNextStartedActivity(); // the last one started
    }

    @Test
    public void renewingAnExpiringCarAtTheStartRenewsItAndOpensMyCars() throws Exception {
        // Liv's car runs out in five days: inside the expiration-warning window
        String token = logIn(backend, "liv@demo.example", "liv-secret").getAccessToken();
        String expiresBefore = cars(token).get(0).getAsJsonObject().get("expires_at").getAsString();
        LauncherActivity launcher = startUntilTheParkingCheckAsks();
        AlertDialog renewal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) renewal.findViewById(android.R.id.message)).getText().toString().contains("KR31870"));
        renewal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Accepting the renewal from the launcher leads to the parking screen itself.
        assertEquals(ParkingActivity.class.getName(), openedOnClosing(launcher).getComponent().getClassName());
        assertTrue(cars(token).get(0).getAsJsonObject().get("expires_at").getAsString().compareTo(expiresBefore) > 0);
    }

    @Test
    public void showMeInTheBenefitsAlertLeadsTheStartToParkingInfo() throws Exception {
        // Ola's only car has run out, so his parking benefit is inactive and the alert tells him
        logIn(backend, "ola@demo.example", "ola-secret");
        // This member's only car has expired, so the first dialog is the benefits alert rather
        // than a renewal offer.
        LauncherActivity launcher = startUntilTheParkingCheckAsks();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        // The label is checked first so the click below is known to hit the "show info" button.
        assertEquals(launcher.getString(R.string.parking_benefits_dialog_show_info),
                alert.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        Intent opened = openedOnClosing(launcher);
        assertEquals(ParkingActivity.class.getName(), opened.getComponent().getClassName());
        // The same next_screen extra that openParking sets, here routing ParkingActivity to its
        // info screen.
        assertEquals("parking_info", opened.getStringExtra("next_screen"));
    }

    @Test
    public void dismissingTheBenefitsAlertShowsTheExpiredCarBeforeTheStartGoesOn() throws Exception {
        logIn(backend, "ola@demo.example", "ola-secret");
        LauncherActivity launcher = startUntilTheParkingCheckAsks();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the next queued dialog appear before the latest dialog is read.
        ShadowLooper.idleMainLooper();

        // the expired car's dialog waits for his answer; the start does not go on under it
        AlertDialog expired = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog about the expired car, found by its plate in the message.
        assertTrue(expired.isShowing());
        assertTrue(((TextView) expired.findViewById(android.R.id.message)).getText().toString().contains("EL48213"));
        // The launcher is still open, so the start is held until this dialog is answered.
        assertTrue(!launcher.isFinishing());
    }

    /** A view under root showing this text, or null. */
    private static View shown(View root, String text) {
        // Depth-first search that returns the first TextView whose text matches exactly and which
        // isShown. isShown means it and all its ancestors are visible and attached, so text in a
        // hidden screen does not count.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Also reached for any leaf view that is not a matching TextView.
        return null;
    }

    private static ParkingActivity openParking(String nextScreen) {
        Intent intent = new Intent(ShellTesting.app(), ParkingActivity.class);
        // With no extra, the parking screen opens on its default page, the member's car list.
        if (nextScreen != null) intent.putExtra("next_screen", nextScreen);
        return Robolectric.buildActivity(ParkingActivity.class, intent).setup().get();
    }

    @Test
    public void myCarsListsTheMembersCar() throws Exception {
        logIn(backend, "anna@demo.example", "anna-secret");
        ParkingActivity parking = openParking(null);
        View root = parking.getWindow().getDecorView();
        // Passes only if the plate appears before waitFor's timeout assertion.
        waitFor(() -> shown(root, "EV12345") != null);
    }

    @Test
    public void theInfoScreenOpenedFromTheMenuStaysWhenTheScreenIsRecreated() throws Exception {
        logIn(backend, "anna@demo.example", "anna-secret");
        ActivityController<ParkingActivity> controller =
                Robolectric.buildActivity(ParkingActivity.class, new Intent(ShellTesting.app(), ParkingActivity.class)).setup();
        waitFor(() -> shown(controller.get().getWindow().getDecorView(), "EV12345") != null);
        // Opens the info screen through the options menu, as a tap would.
        shadowOf(controller.get()).clickMenuItem(ParkingViewIds.infoMenuItem);
        ShadowLooper.idleMainLooper();

        // Recreate builds a new activity instance, so the root below is fetched from the new
        // window.
        controller.recreate(); // as on rotation
        View root = controller.get().getWindow().getDecorView();
        waitFor(() -> shown(root, "Members with a registered car park free for two hours.") != null);
        // The car list must be gone, proving the info page, not the default page, was restored.
        assertTrue(shown(root, "EV12345") == null);
    }

    @Test
    public void aCarLookedUpByItsPlateIsRegistered() throws Exception {
        String token = logIn(backend, "anna@demo.example", "anna-secret").getAccessToken();
        ParkingActivity parking = openParking(null);
        View root = parking.getWindow().getDecorView();
        // The add button appears only after the car list has loaded.
        waitFor(() -> parking.findViewById(ParkingViewIds.addCarButton) != null
                && parking.findViewById(ParkingViewIds.addCarButton).isShown());
        parking.findViewById(ParkingViewIds.addCarButton).performClick();
        waitFor(() -> parking.findViewById(ParkingViewIds.et_registration_number) != null);

        ((TextView) parking.findViewById(ParkingViewIds.et_registration_number)).setText("ab 12345");
        // Next sends the typed plate to the plate lookup.
        parking.findViewById(ParkingViewIds.bt_next).performClick();
        // step 2 comes filled from the plate registry
        waitFor(() -> parking.findViewById(ParkingViewIds.carMakeInput) != null
                && "Volvo".contentEquals(((TextView) parking.findViewById(ParkingViewIds.carMakeInput)).getText()));
        // Registers the car with the fields the lookup filled.
        parking.findViewById(ParkingViewIds.registerButton).performClick();
        // cars throws checked exceptions, which a BooleanSupplier cannot. A failed call counts as
        // "not yet" and is tried again.
        waitFor(() -> {
            try {
                // The plate was typed in lower case with a space. The backend is expected to hold
                // it upper-cased with the space removed.
                return cars(token).toString().contains("AB12345");
            } catch (Exception e) {
                return false;
            }
        });
    }

    @Test
    public void aPlateInsideASavedPlateIsLookedUpNotTakenAsRegistered() throws Exception {
        logIn(backend, "anna@demo.example", "anna-secret");
        ParkingActivity parking = openParking(null);
        View root = parking.getWindow().getDecorView();
        waitFor(() -> shown(root, "EV12345") != null && parking.findViewById(ParkingViewIds.addCarButton).isShown());
        parking.findViewById(ParkingViewIds.addCarButton).performClick();
        waitFor(() -> parking.findViewById(ParkingViewIds.et_registration_number) != null);

        ((TextView) parking.findViewById(ParkingViewIds.et_registration_number)).setText("EV1234");
        // "EV1234" is a prefix of the registered "EV12345". Reaching the make input shows it was
        // looked up, not matched as already registered.
        parking.findViewById(ParkingViewIds.bt_next).performClick();
        waitFor(() -> parking.findViewById(ParkingViewIds.carMakeInput) != null);
    }

    @Test
    public void infoShowsTheClubsParkingTextAndLeadsToTheBenefits() throws Exception {
        logIn(backend, "anna@demo.example", "anna-secret");
        // the text is the club's mobile-app translations, which the parking screen stores when it opens
        View cars = openParking(null).getWindow().getDecorView();
        // The first parking screen is opened and allowed to load, because that load is what stores
        // the translations the info screen shows.
        waitFor(() -> shown(cars, "EV12345") != null);
        ParkingActivity parking = openParking("parking_info");
        View root = parking.getWindow().getDecorView();
        waitFor(() -> shown(root, "Members with a registered car park free for two hours.") != null);

        parking.findViewById(ParkingViewIds.benefits_button).performClick();
        // The second benefit exists only because startBackend added it.
        waitFor(() -> shown(root, "Two hours free parking") != null && shown(root, "Free evening parking") != null);

        // a benefit's detail: its logo goes through Coil's SVG decoder
        View item = shown(root, "Free evening parking");
        while (!(item.getParent() instanceof RecyclerView)) item = (View) item.getParent();
        // The loop above climbed to the RecyclerView's direct child, the row itself, which is
        // clicked rather than its title.
        item.performClick();
        waitFor(() -> shown(root, "The car must be registered in the app.") != null);
        ImageView logo = parking.findViewById(ParkingViewIds.parkingBenefitDetailsImage);
        // A positive intrinsic width shows the logo was decoded into an image, not just set to an
        // empty drawable.
        waitFor(() -> logo.getDrawable() != null && logo.getDrawable().getIntrinsicWidth() > 0);
    }
}
