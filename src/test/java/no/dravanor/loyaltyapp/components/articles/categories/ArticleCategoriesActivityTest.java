/*
 * These Robolectric tests drive ArticleCategoriesActivity against a StubBackend started once from
 * the shipped data. Tests that call logIn see a member's articles, and the others see a guest's.
 * articleList polls the fragments until a category's list holds the expected count, then lays it
 * out so its row holders exist for title and direct holder checks. The tests cover the tabs, the
 * grid-to-list toggle and its stored preference, and rebinding a grid row. They also cover a new
 * intent selecting a tab, and a guest's tap leading to login, with tracked events checked along
 * the way.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.time.Duration;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.web.TrackedEvents;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** the articles screen: the categories as tabs, each a list of its articles, shown as a grid or a list. */
@RunWith(RobolectricTestRunner.class)
public class ArticleCategoriesActivityTest {
    /**
     * No per-test restart here, so all tests share one backend instance.
     */
    private static StubBackend backend;

    @BeforeClass
    public static void startBackend() {
        // Null means the shipped data.json.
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

    /** The list of the category's page, once its articles are loaded into it. */
    public static RecyclerView articleList(ArticleCategoriesActivity activity, String categoryId, int articles) throws Exception {
        // An array, so the lambda can assign the result despite the effectively-final rule.
        RecyclerView[] list = new RecyclerView[1];
        waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Pages are matched by their model_id argument. A fragment's view is null until it
                // is created, so unbuilt pages are skipped.
                if (f instanceof ArticleListFragment && categoryId.equals(f.requireArguments().getString("model_id"))
                        && f.getView() != null) {
                    list[0] = f.getView().findViewById(R.id.article_list);
                }
            }
            // Requires exactly this count, so a test states how many articles that viewer should
            // see.
            return list[0] != null && list[0].getAdapter().getItemCount() == articles;
        });
        list[0].measure(0, 0);
        // A 480×2000 layout gives the list bounds so it binds rows. Without it,
        // findViewHolderForAdapterPosition returns null.
        list[0].layout(0, 0, 480, 2000);
        return list[0];
    }

    public static String title(RecyclerView list, int position) {
        // The position must be among the rows laid out, or the holder is null and this throws.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.article_title))
                .getText().toString();
    }

    @Test
    public void memberSeesCategoryTabsAndSwitchesGridToList() throws Exception {
        // Logged in, the news list holds two articles. The guest tests see one.
        logIn(backend, "anna@demo.example", "anna-secret");
        ArticleCategoriesActivity activity = Robolectric.buildActivity(ArticleCategoriesActivity.class).setup().get();

        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tabs appear only after the categories load from the backend.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("News", tabs.getTabAt(0).getText().toString());
        assertEquals("Events", tabs.getTabAt(1).getText().toString());
        // a member also sees the members-only article; a grid at first
        RecyclerView news = articleList(activity, "news", 2);
        // Position 1 is the members-only article.
        assertEquals("Members' evening", title(news, 1));
        // it has no picture of its own: the app's fallback image (article_list_image.png) is drawn in its place
        ImageView fallback = ((ArticleImageAdapter.ImageGridHolder) news.findViewHolderForAdapterPosition(1)).image;
        // Picasso hands a loaded image to the view after its 200 ms batch delay, on the clock Robolectric holds still
        waitFor(() -> {
            // The 50 ms clock step on each poll moves Robolectric's paused clock. Four polls pass
            // Picasso's 200 ms delay, which the real sleep inside waitFor cannot.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return fallback.getDrawable() != null;
        });
        assertTrue(news.getLayoutManager() instanceof StaggeredGridLayoutManager);
        waitFor(() -> TrackedEvents.of("articles:open").contains("articles:open"));

        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.view_type_toggle).isVisible());
        // Runs the toggle as a tap on the menu item would.
        menu.performIdentifierAction(R.id.view_type_toggle, 0);

        assertTrue(ArticleViewPreferences.isListView(activity));
        // The list is looked up again, so the check reads whatever list the toggle leaves.
        RecyclerView relisted = articleList(activity, "news", 2);
        assertTrue(relisted.getLayoutManager() instanceof LinearLayoutManager);
    }

    @Test
    public void gridRowBoundToAnotherArticleShowsThatArticlesPlaceAndTime() throws Exception {
        // No logIn, so this runs as a guest.
        ArticleCategoriesActivity activity = Robolectric.buildActivity(ArticleCategoriesActivity.class).setup().get();

        RecyclerView events = articleList(activity, "events", 3);
        ArticleImageAdapter.ImageGridHolder row = (ArticleImageAdapter.ImageGridHolder) events.findViewHolderForAdapterPosition(0);
        assertEquals("Place: Main square", row.place.getText().toString());
        assertEquals("Time: 11-16", row.time.getText().toString());
        // Binds position 1 into position 0's holder, as recycling does. All three fields must
        // change, so no text from the old article is left behind.
        events.getAdapter().onBindViewHolder(row, 1);

        assertEquals("Holiday opening hours", row.title.getText().toString());
        assertEquals("Place: All shops", row.place.getText().toString());
        assertEquals("Time: 10-18", row.time.getText().toString());
    }

    @Test
    public void aNewIntentToTheRunningScreenOpensTheCollectionItNames() throws Exception {
        ActivityController<ArticleCategoriesActivity> controller = Robolectric.buildActivity(ArticleCategoriesActivity.class).setup();
        ViewPager pager = controller.get().findViewById(R.id.pager);
        // Waits for the first page to load before the new intent arrives.
        articleList(controller.get(), "news", 1);

        // Pause, new intent, then resume is the order Android uses to deliver an intent to a
        // running screen.
        controller.pause().newIntent(new Intent(controller.get(), ArticleCategoriesActivity.class)
                .putExtra("coll", "events").putExtra("item", "a-4")).resume();
        // Index 1 is the events tab named by "coll".
        waitFor(() -> pager.getCurrentItem() == 1); // the events tab
    }

    @Test
    public void guestSeesPublicArticlesAndIsAskedToLogInToOpenOne() throws Exception {
        ArticleCategoriesActivity activity = Robolectric.buildActivity(ArticleCategoriesActivity.class).setup().get();

        RecyclerView news = articleList(activity, "news", 1);
        assertEquals("New café opens", title(news, 0));
        news.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The open is tracked with both ids even though the guest is sent to log in.
        waitFor(() -> TrackedEvents.of("articles:article_open", "article_id", "category_id")
                .contains("articles:article_open {article_id=a-1, category_id=news}"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The articles screen stays open beneath the login screen.
        assertFalse(activity.isFinishing());
    }
}
