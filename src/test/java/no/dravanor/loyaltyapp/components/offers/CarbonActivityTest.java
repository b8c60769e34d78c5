/*
 * Exercises the carbon-offset offer screen against a class-wide stub backend. The first test
 * enters through the link handler and follows the intent it starts. It then likes, shares and uses
 * the offer, checking each action by reading the offer back from the backend or by inspecting the
 * chooser intent. The second test restarts the backend, sets the offers_activation_mode property
 * to QR_CODE and grants the camera, so pressing use must show the code scanner.
 */
package no.dravanor.loyaltyapp.components.offers;

import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.offers.views.offers.CarbonActivity;
import no.dravanor.loyaltyapp.components.universal_links.handler.LinkHandlerActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** the carbon-offset offer: opened by the club's link, liked and shared, then the member checks in with it after the confirmation. */
@RunWith(RobolectricTestRunner.class)
public class CarbonActivityTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @After
    public void forgetProcessState() {
        // System properties are JVM-wide and outlive the test, so the mode is cleared here;
        // otherwise later tests would run in QR mode.
        System.clearProperty("offers_activation_mode");
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    /**
     * Reads the member's carbon-offset offer straight from the backend with the logged-in token,
     * so assertions see server state rather than what the screen shows.
     */
    private JsonObject carbonOffer(IdentityManager identity) throws Exception {
        return ShellTesting.call(backend, "GET", "/v1/members/me/carbon_offset", identity.getAccessToken(), null).getAsJsonObject("offer");
    }

    @Test
    public void memberOpensTheCarbonOffsetLinkLikesSharesAndChecksIn() throws Exception {
        IdentityManager identity = ShellTesting.logIn(backend, "anna@demo.example", "anna-secret");
        Robolectric.buildActivity(LinkHandlerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://portal.example/app/carbon-offset"))).setup();
        // The started activity is looked for on the application's shadow, which is where the link
        // handler's start is recorded.
        waitFor(() -> shadowOf(ShellTesting.app()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(ShellTesting.app()).getNextStartedActivity();
        assertEquals(CarbonActivity.class.getName(), opened.getComponent().getClassName());
        CarbonActivity activity = Robolectric.buildActivity(CarbonActivity.class, opened).setup().get();
        // The content turns visible only once the offer has loaded, so the header is read after
        // that.
        waitFor(() -> activity.findViewById(R.id.offers_carbon_content).getVisibility() == View.VISIBLE);
        assertEquals("Green Mall", ((TextView) activity.findViewById(R.id.offers_carbon_header)).getText().toString());

        activity.findViewById(R.id.offers_carbon_like).performClick();
        // The like is sent asynchronously, so the backend is polled until it reports liked.
        // Checked exceptions cannot leave the lambda, so they are rethrown unchecked and fail the
        // wait.
        waitFor(() -> {
            try {
                return carbonOffer(identity).get("liked").getAsBoolean();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        activity.findViewById(R.id.offers_carbon_share).performClick();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The share text sits on the intent wrapped inside the chooser under EXTRA_INTENT.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Have a look at this offer: https://go.example/o/"));

        // Use asks for confirmation first; the positive button of the latest dialog accepts it.
        activity.findViewById(R.id.offers_carbon_use).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The use button is disabled once the use is recorded, and the backend then holds an
        // active_until time.
        waitFor(() -> !activity.findViewById(R.id.offers_carbon_use).isEnabled());
        assertFalse(carbonOffer(identity).getAsJsonObject("usage").get("active_until").isJsonNull());
    }

    @Test
    public void useShowsTheScannerOnceTheCameraIsAllowedWhenTheClubScansCodes() throws Exception {
        // A fresh backend drops the use recorded by the other test, so the offer starts unused.
        backend = ShellTesting.restartBackend(backend);
        // Set before the activity is built, so the screen starts in code-scanning mode.
        System.setProperty("offers_activation_mode", "QR_CODE");
        ShellTesting.logIn(backend, "anna@demo.example", "anna-secret");
        // With the camera already granted, no permission prompt stands between pressing use and
        // the scanner.
        shadowOf(ShellTesting.app()).grantPermissions(Manifest.permission.CAMERA);
        CarbonActivity activity = Robolectric.buildActivity(CarbonActivity.class,
                new Intent(ShellTesting.app(), CarbonActivity.class)).setup().get();
        waitFor(() -> activity.findViewById(R.id.offers_carbon_content).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.offers_carbon_use).performClick();
        // The scanner view can be absent until use is pressed, so it is null-checked before
        // isShown.
        waitFor(() -> activity.findViewById(R.id.offers_scanning_code) != null
                && activity.findViewById(R.id.offers_scanning_code).isShown());
    }
}
