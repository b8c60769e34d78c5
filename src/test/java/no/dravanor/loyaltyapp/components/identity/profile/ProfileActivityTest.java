/*
 * Two ordered tests share one StubBackend for the whole class. The first logs the seeded member
 * in, edits first name and zip code in ProfileActivity's schema form, and checks that the backend
 * kept the other properties. The second ends the membership through the confirmation dialog and
 * checks that the backend no longer knows the member. Name-ascending order runs "memberEdits…"
 * before "memberEnds…" ('d' sorts before 'n'), since the deletion would leave nothing to edit.
 * Fields are found by their "field:" view tags through field().
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import com.zenronix.loyaltyapp.app.ShellTesting;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** a logged-in member edits the profile and saves (the rest of it kept); ends the membership from it. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // one stand-in for the class: Anna edits her profile before she leaves
public class ProfileActivityTest {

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
    public void memberEditsFirstNameAndZipCodeAndSaves() throws Exception {
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
        Application app = RuntimeEnvironment.getApplication();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        // Lookups start from the decor view, so findViewWithTag searches the whole window.
        View root = activity.getWindow().getDecorView();
        // The form is built from the member schema after a load, so the test waits for the first
        // tagged field before touching any.
        waitFor(() -> root.findViewWithTag("field:first_name") != null);
        assertEquals("Anna", field(root, "first_name").getText().toString());
        // her answered consents show as she gave them (data.json: e-mail offers yes, SMS offers no)
        assertTrue(((RadioButton) ((RadioGroup) root.findViewWithTag("field:email_marketing")).getChildAt(0)).isChecked());
        assertTrue(((RadioButton) ((RadioGroup) root.findViewWithTag("field:sms_marketing")).getChildAt(1)).isChecked());

        field(root, "first_name").setText("Annika");
        field(root, "zip_code").setText("0151");
        activity.findViewById(ViewIds.saveButton).performClick();
        // The save finishes asynchronously, so the backend is polled until the new name shows; a
        // single read straight after the click could still see the old one.
        waitFor(() -> "Annika".equals(me(backend, identity).getAsJsonObject("properties").get("first_name").getAsString()));

        JsonObject properties = me(backend, identity).getAsJsonObject("properties");
        assertEquals("0151", properties.get("zip_code").getAsString());
        // last_name was not edited and must still be Berg, so a save does not drop untouched
        // properties.
        assertEquals("Berg", properties.get("last_name").getAsString());
        // The seeded interests must survive the save unchanged.
        assertEquals("[\"fashion\",\"food\"]", properties.get("interests").toString()); // the form sends its list pickers as null
    }

    @Test
    public void memberEndsTheMembershipAndTheAccountIsDeleted() throws Exception {
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
        Application app = RuntimeEnvironment.getApplication();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(app, ProfileActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> root.findViewWithTag("field:end_membership") != null);

        root.findViewWithTag("field:end_membership").performClick();
        // The dialog is shown through the main looper, which is idled so that getLatestDialog
        // returns it.
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The activity finishes only once the deletion has gone through.
        waitFor(activity::isFinishing);

        // After deletion the backend's me lookup returns an object with an error key instead of
        // the member.
        assertTrue(me(backend, identity).has("error")); // the stand-in no longer knows the member
    }

    /** A field of the schema form, found by the tag PropertyFormBuilder's views carry ("field:" + property). */
    private static EditText field(View root, String property) {
        // Returns null when no view carries the tag; a tag on a view that is not an EditText
        // throws ClassCastException.
        return root.findViewWithTag("field:" + property);
    }
}
