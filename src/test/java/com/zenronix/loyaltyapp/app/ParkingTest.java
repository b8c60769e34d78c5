package com.zenronix.loyaltyapp.app;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import loyaltybackend.StubBackend;
import no.zenronix.loyaltyapp.components.parking.ParkingActivity;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** J41-J45 parking, started as App starts it (ParkingInstanceHolder.initialize), against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest {
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        // Anna's car runs out in five days: inside the expiration-warning window
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(StubBackend.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        data.getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonArray("cars").get(0).getAsJsonObject()
                .addProperty("expires_in_days", 5);
        backend = ShellTesting.startBackend(data.toString());
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    private static JsonArray cars(String token) throws Exception {
        return ShellTesting.call(backend, "GET", "/v1/members/me/cars", token, null).getAsJsonArray("cars");
    }

    @Test
    public void parkingCheckBeforeALinkOpensOffersToRenewAnExpiringCarAndRenewsIt() throws Exception {
        String token = logIn(backend, "anna@demo.example", "anna-secret").getUserId();
        String expiresBefore = cars(token).get(0).getAsJsonObject().get("expires_at").getAsString();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AtomicBoolean goneOn = new AtomicBoolean();

        new ParkingLauncher().run(host, () -> { goneOn.set(true); return Unit.INSTANCE; });
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog renewal = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) renewal.findViewById(android.R.id.message)).getText().toString().contains("EV12345"));
        renewal.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(goneOn::get);

        assertTrue(cars(token).get(0).getAsJsonObject().get("expires_at").getAsString().compareTo(expiresBefore) > 0);
    }
}
