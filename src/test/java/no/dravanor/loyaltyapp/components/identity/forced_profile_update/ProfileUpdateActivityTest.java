package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import static com.zenronix.loyaltyapp.app.ShellTesting.call;
import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static com.zenronix.loyaltyapp.app.ShellTesting.CLUB;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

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
import org.robolectric.RuntimeEnvironment;

/** J19 a logged-in member whose profile lacks a required field is made to fill it in; the stand-in then has it. */
@RunWith(RobolectricTestRunner.class)
public class ProfileUpdateActivityTest {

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
    public void memberFillsMissingRequiredFieldAndTheFlowFinishes() throws Exception {
        // Anna, logged in as LoginTask leaves it, whose required last name has gone missing
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
        call(backend, "PUT", CLUB + "members/me", identity.getUserId(), "{\"properties\":{\"last_name\":null},\"validate_partially\":true}");
        Application app = RuntimeEnvironment.getApplication();

        ProfileUpdateActivity activity = Robolectric.buildActivity(ProfileUpdateActivity.class,
                new Intent(app, ProfileUpdateActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> activity.findViewById(ViewIds.start_button) != null); // missing fields found: start page shown
        activity.findViewById(ViewIds.start_button).performClick();
        waitFor(() -> root.findViewWithTag("field:last_name") != null);

        root.<EditText>findViewWithTag("field:last_name").setText("Dahl");
        activity.findViewById(ViewIds.next_button).performClick();
        waitFor(activity::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        JsonObject me = me(backend, identity);
        assertEquals("Dahl", me.getAsJsonObject("properties").get("last_name").getAsString());
        assertEquals("Anna", me.getAsJsonObject("properties").get("first_name").getAsString());
    }
}
