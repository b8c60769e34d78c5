package no.dravanor.loyaltyapp.components.identity.parking;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J22 a logged-in member opens the licence-plate screen (Config's default parking screen), adds a plate and saves it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class ParkingActivityTest {

    @Before
    public void setUp() {
        IdentityTestApp.backend = StubBackend.start(0);
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
    }

    @Test
    public void memberAddsLicencePlateAndSavesIt() throws Exception {
        // Anna logged in as the login flow (LoginTask) leaves it
        IdentityManager identity = logIn("anna@demo.example", "anna-secret");
        Application app = RuntimeEnvironment.getApplication();

        // ProfileActivity.showPickerItems starts Config.parkingModuleActivityClass with a plain intent
        Class<?> screen = ((IdentityTestApp) app).getFieldError().getParkingModuleActivityClass();
        assertEquals(ParkingActivity.class, screen);
        ParkingActivity activity = Robolectric.buildActivity(ParkingActivity.class, new Intent(app, screen)).setup().get();
        waitFor(() -> activity.findViewById(ViewIds.layout_identity_license_plate_next_item) != null); // plates loaded

        activity.findViewById(ViewIds.layout_identity_license_plate_next_item).performClick();
        waitFor(() -> activity.findViewById(ViewIds.edit_identity_license_plate_text_input) != null);
        activity.<EditText>findViewById(ViewIds.edit_identity_license_plate_text_input).setText("ev98765");
        activity.findViewById(com.zenronix.loyaltyapp.app.R.id.profile_parking_save).performClick();
        waitFor(() -> activity.findViewById(ViewIds.text_identity_license_plate) != null); // saved and reloaded

        assertEquals("[\"EV98765\"]", me(identity).getAsJsonObject("properties").get("license_plate").toString());
    }
}
