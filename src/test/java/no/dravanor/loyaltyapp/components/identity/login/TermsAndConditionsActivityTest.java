package no.dravanor.loyaltyapp.components.identity.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.identity.StringIds;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J20 terms and conditions: the screen shows the club's terms page. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = IdentityTestApp.class)
public class TermsAndConditionsActivityTest {

    @Before
    public void setUp() {
        IdentityTestApp.backend = StubBackend.start(0);
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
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
