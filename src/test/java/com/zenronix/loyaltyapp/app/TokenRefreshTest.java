package com.zenronix.loyaltyapp.app;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J49: the member's access token has run out (HTTP 460); App's refresh delegate gets a new pair and the call is made again. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {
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
    public void anExpiredAccessTokenIsRefreshedAndTheProfileStillLoads() throws Exception {
        IdentityManager identity = logIn(backend, "anna@demo.example", "anna-secret");
        String expired = identity.getUserId();
        backend.advanceClock(2 * 3600); // past the access token's hour

        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class,
                new Intent(ShellTesting.app(), ProfileActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        waitFor(() -> root.findViewWithTag("field:first_name") != null);

        assertEquals("Anna", ((EditText) root.findViewWithTag("field:first_name")).getText().toString());
        assertNotEquals(expired, identity.getUserId());
        // the new access token is one the club's API takes
        assertEquals("Anna", ShellTesting.call(backend, "GET", ShellTesting.CLUB + "members/me", identity.getUserId(), null)
                .getAsJsonObject("properties").get("first_name").getAsString());
    }
}
