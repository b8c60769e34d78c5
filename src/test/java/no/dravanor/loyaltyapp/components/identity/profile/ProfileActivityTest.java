package no.dravanor.loyaltyapp.components.identity.profile;

import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J16 a logged-in member edits the profile and saves; J23 ends the membership from it. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class ProfileActivityTest {

    @Before
    public void setUp() {
        IdentityTestApp.backend = StubBackend.start(0);
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
    }

    @Test
    public void memberEditsFirstNameAndZipCodeAndSaves() throws Exception {
        IdentityManager identity = logIn("anna@demo.example", "anna-secret");
        Application app = RuntimeEnvironment.getApplication();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> root.findViewWithTag("field:first_name") != null);
        assertEquals("Anna", field(root, "first_name").getText().toString());

        field(root, "first_name").setText("Annika");
        field(root, "zip_code").setText("0151");
        activity.findViewById(ViewIds.saveButton).performClick();
        waitFor(() -> "Annika".equals(me(identity).getAsJsonObject("properties").get("first_name").getAsString()));

        JsonObject properties = me(identity).getAsJsonObject("properties");
        assertEquals("0151", properties.get("zip_code").getAsString());
        assertEquals("Berg", properties.get("last_name").getAsString());
    }

    @Test
    public void memberEndsTheMembershipAndTheAccountIsDeleted() throws Exception {
        IdentityManager identity = logIn("anna@demo.example", "anna-secret");
        Application app = RuntimeEnvironment.getApplication();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> root.findViewWithTag("field:end_membership") != null);

        root.findViewWithTag("field:end_membership").performClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        assertTrue(me(identity).has("error")); // the stand-in no longer knows the member
    }

    /** A field of the schema form, found by the tag PropertyFormBuilder's views carry ("field:" + property). */
    private static EditText field(View root, String property) {
        return root.findViewWithTag("field:" + property);
    }
}
