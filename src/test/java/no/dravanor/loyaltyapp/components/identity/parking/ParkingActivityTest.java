/*
 * Checks that a logged-in member can add a licence plate. Tapping the profile row tagged
 * field:license_plate must start ParkingActivity, whose "next item" row opens an input where a
 * plate is typed and saved. Each screen state is awaited by polling for a view id. The member is
 * then read back from the backend, with the plate expected upper-cased.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

/** from the profile's licence plates row a logged-in member opens the licence-plate screen, adds a plate and saves it. */
@RunWith(RobolectricTestRunner.class)
public class ParkingActivityTest {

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
    public void memberAddsLicencePlateAndSavesIt() throws Exception {
        // Anna logged in as the login flow (LoginTask) leaves it
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
        // tapProfileRow returns the intent that the tap started, which is checked and then
        // replayed to build the activity.
        Intent next = ShellTesting.tapProfileRow("field:license_plate");
        assertEquals(ParkingActivity.class.getName(), next.getComponent().getClassName());
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class, next).setup().get();
        // The add row appears only once the plates have loaded, so clicking earlier would find no
        // view.
        waitFor(() -> activity.findViewById(ViewIds.layout_identity_license_plate_next_item) != null); // plates loaded

        activity.findViewById(ViewIds.layout_identity_license_plate_next_item).performClick();
        waitFor(() -> activity.findViewById(ViewIds.edit_identity_license_plate_text_input) != null);
        // Typed in lower case; the assertion below expects EV98765, so the save path upper-cases
        // it.
        activity.<EditText>findViewById(ViewIds.edit_identity_license_plate_text_input).setText("ev98765");
        activity.findViewById(com.zenronix.loyaltyapp.app.R.id.profile_parking_save).performClick();
        // The saved plate's text view appears only after saving and reloading, which is what the
        // wait is for.
        waitFor(() -> activity.findViewById(ViewIds.text_identity_license_plate) != null); // saved and reloaded

        // license_plate is a JSON array whose compact form must be exactly this one plate.
        assertEquals("[\"EV98765\"]", me(backend, identity).getAsJsonObject("properties").get("license_plate").toString());
    }
}
