/*
 * Opens ProfileActivity for the logged-in seeded member and taps the field:interests row to get
 * the multi-choice list. It ticks Sports through sportsBox and confirms. It then polls the backend
 * until the stored interests grow from two to three. The final check expects sports appended after
 * the existing two, in order and lower-cased as the backend stores it.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static no.dravanor.loyaltyapp.components.identity.IdentityTesting.me;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import com.google.gson.JsonArray;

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

/** from the profile, a member opens the interests, picks one more and saves; the stand-in keeps the new list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileInterestsTest {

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
    public void memberAddsAnInterestFromTheProfile() throws Exception {
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret"); // interests: fashion, food
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProfileActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        // The form is built after the schema loads, so the interests row is waited for before it
        // is clicked.
        waitFor(() -> root.findViewWithTag("field:interests") != null);

        // the interests field opens the multi-choice list of the schema's options, the member's own ones ticked
        root.findViewWithTag("field:interests").performClick();
        // The list rows exist only after layout, so sportsBox is polled until it finds the row.
        waitFor(() -> sportsBox(activity) != null);
        sportsBox(activity).performClick();
        // Confirming the list is what starts the save; ticking the box alone sends nothing.
        activity.findViewById(ViewIds.confirm_button).performClick();
        // The save is asynchronous; waiting for size 3 (the two seeded interests plus one) avoids
        // reading the old list.
        waitFor(() -> me(backend, identity).getAsJsonObject("properties").getAsJsonArray("interests").size() == 3);

        JsonArray interests = me(backend, identity).getAsJsonObject("properties").getAsJsonArray("interests");
        // Order and case both matter: the row labelled Sports must be stored as sports, after
        // fashion and food.
        assertEquals("[\"fashion\",\"food\",\"sports\"]", interests.toString());
    }

    /** The "Sports" row of the list on screen, once it is laid out. */
    private static CheckBox sportsBox(ProfileActivity activity) {
        // Returns null while the list is not on screen yet, which lets waitFor keep polling.
        ListView list = activity.findViewById(ViewIds.selection_list);
        // Only the rows a ListView has laid out are its children, so a Sports row outside them is
        // not found and the method returns null.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            // Each row must contain a checkBox view, or getText below throws NullPointerException.
            CheckBox box = list.getChildAt(i).findViewById(ViewIds.checkBox);
            // contentEquals compares the CharSequence label directly, without turning it into a
            // String first.
            if ("Sports".contentEquals(box.getText())) {
                return box;
            }
        }
        return null;
    }
}
