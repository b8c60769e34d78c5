/*
 * Tests the offers list screen against a stub backend that is restarted before each test. Each
 * test builds OffersActivity, lays its RecyclerView out by hand so view holders exist, and waits
 * on the adapter's item count, since offers load asynchronously. The cases cover the full list and
 * its tracking, filtering by a link's tag or shop, toggling a collection, and liking from a card
 * with the result read back from the backend. A last case has a guest sent to log in.
 */
package no.dravanor.loyaltyapp.components.offers;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.web.TrackedEvents;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** browse and filter the offers, like one, on the offers screen against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OffersActivityTest {

    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    @Before
    public void startAfresh() {
        backend = ShellTesting.restartBackend(backend);
        ShellTesting.startManifestProviders();
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    private static IdentityManager logInAnna() throws Exception {
        return logIn(backend, "anna@demo.example", "anna-secret");
    }

    /**
     * Every call measures and lays out the list again, so its view holders match the latest
     * adapter contents.
     */
    private static RecyclerView list(OffersActivity activity) {
        return laidOut(activity.findViewById(R.id.offers_list));
    }

    /**
     * Robolectric does no layout on its own, so the list gets an exact tall box and its cards are
     * bound; findViewHolderForAdapterPosition returns null for a position with no bound view.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * A position with no bound holder throws a NullPointerException here, which the test sees as a
     * failure.
     */
    private static String header(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.offers_tv_header)).getText().toString();
    }

    @Test
    public void memberBrowsesThePublishedOffersAndALinkNarrowsThemToATag() throws Exception {
        logInAnna();
        OffersActivity activity = Robolectric.buildActivity(OffersActivity.class).setup().get();
        // Four offers for a logged-in member; waiting on the count covers the asynchronous load.
        waitFor(() -> list(activity).getAdapter().getItemCount() == 4);
        // the card shows its list schema's header (the offer's subtitle), in the order the API gives
        assertEquals("Sports Corner", header(list(activity), 0));
        // the screen's showing is tracked as the offers screen's
        waitFor(() -> TrackedEvents.of("offers:open").size() == 1);
        // Opening the list must not record any consent event.
        assertTrue(TrackedEvents.of("consents:").isEmpty());

        // an offers link with a tag: the screen filters by it (tags[]=food)
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://go.example/offers?tag=food"));
        // A second activity built from the link intent; the first one is left as it was.
        OffersActivity filtered = Robolectric.buildActivity(OffersActivity.class, link).setup().get();
        // The tag narrows the four offers to two.
        waitFor(() -> list(filtered).getAdapter().getItemCount() == 2);
        assertEquals("Café Lune", header(list(filtered), 0));
        assertEquals("Gelato Bar", header(list(filtered), 1));
        // The remove-filter button shows while a link filter is active.
        assertTrue(filtered.findViewById(R.id.offers_filter_button_remove).getVisibility() == View.VISIBLE);
    }

    @Test
    public void chosenCollectionTappedAgainShowsEveryOfferAndAShopLinkLeavesTheCollection() throws Exception {
        logInAnna();
        OffersActivity activity = Robolectric.buildActivity(OffersActivity.class).setup().get();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 4);
        RecyclerView collections = activity.findViewById(R.id.offers_collections);

        // Tapping the first collection chooses it and narrows the list to two; tapping it again
        // clears the choice and all four return.
        laidOut(collections).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        laidOut(collections).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 4);

        // chosen again, then a link with a shop filter: the shop's offers, from every collection
        laidOut(collections).findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 2);
        // The shop name goes into the query raw, with its space and accented letter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://go.example/offers?shop=Café Lune"));
        OffersActivity filtered = Robolectric.buildActivity(OffersActivity.class, link).setup().get();
        // One offer matches the shop, although the earlier screen still had a collection chosen.
        waitFor(() -> list(filtered).getAdapter().getItemCount() == 1);
        assertEquals("Café Lune", header(list(filtered), 0));
    }

    @Test
    public void memberLikesAnOfferFromItsCard() throws Exception {
        IdentityManager identity = logInAnna();
        OffersActivity activity = Robolectric.buildActivity(OffersActivity.class).setup().get();
        waitFor(() -> list(activity).getAdapter().getItemCount() == 4);

        // Likes the card at position 0, offer 1 in API order; the backend is then polled until
        // that offer reads liked.
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.offers_ib_like).performClick();

        // Checked exceptions are wrapped so the lambda can throw them and end the wait with a
        // failure.
        waitFor(() -> {
            try {
                return ShellTesting.call(backend, "GET", "/v3/demo-club/members/me/offers/1", identity.getAccessToken(), null)
                        .getAsJsonObject("offer").get("liked").getAsBoolean();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    @Test
    public void guestSeesThePreviewWithoutLikesAndIsSentToLogInToOpenAnOffer() throws Exception {
        // No logIn call, so the screen loads as a guest; only a non-empty list is awaited.
        OffersActivity activity = Robolectric.buildActivity(OffersActivity.class).setup().get();
        waitFor(() -> list(activity).getAdapter().getItemCount() > 0);
        View card = list(activity).findViewHolderForAdapterPosition(0).itemView;
        // INVISIBLE rather than GONE, so the hidden like button keeps its space in the card.
        assertEquals(View.INVISIBLE, card.findViewById(R.id.offers_ib_like).getVisibility());

        card.performClick();

        // App's navigator for guests sends them to log in, once; the offer isn't opened
        ShadowLooper.idleMainLooper();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second read returns null, so the tap started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
