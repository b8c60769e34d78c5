package no.dravanor.loyaltyapp.components.identity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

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

/** J20 terms and conditions: the screen shows the club's terms page. */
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
    public void termsScreenLoadsTheClubsTermsPage() {
        TermsAndConditionsActivity activity = Robolectric.buildActivity(TermsAndConditionsActivity.class).setup().get();

        android.app.Fragment page = activity.getFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof TermsAndConditionsFragment).findFirst().get();
        WebView terms = (WebView) page.getView(); // the fragment tag gives the page its id
        assertEquals(activity.getString(StringIds.terms_and_conditions_url), shadowOf(terms).getLastLoadedUrl());
    }
}
