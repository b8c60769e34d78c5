/*
 * Opens TermsAndConditionsActivity and checks that its fragment's WebView loaded the URL held in
 * the terms_and_conditions_url string. It then opens the same path from the app's assets and
 * checks that the shipped page has the expected heading. The string and the asset file must
 * therefore stay in step.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import com.zenronix.loyaltyapp.app.ShellTesting;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** terms and conditions: the screen shows the club's terms page. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndConditionsActivityTest {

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
    public void termsScreenLoadsTheClubsTermsPage() throws Exception {
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();

        // The activity uses the platform android.app fragment manager, not the support one;
        // findFirst().get() throws if no TermsAndConditionsFragment was added.
        android.app.Fragment page = activity.getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TermsAndConditionsFragment).findFirst().get();
        WebView terms = (WebView) page.getView(); // the fragment tag gives the page its id
        // The shadow WebView records the last loadUrl call instead of rendering the page.
        String url = shadowOf(terms).getLastLoadedUrl();
        assertEquals(activity.getString(StringIds.terms_and_conditions_url), url);
        // the page the URL names is shipped in the app's assets
        try (InputStream shipped = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            // readAllBytes reads the whole asset, which is decoded as UTF-8 before the heading is
            // searched for.
            assertTrue(new String(shipped.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>Membership terms</h1>"));
        }
    }
}
