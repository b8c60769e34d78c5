/*
 * Checks the article screen when the "articles_source" system property names ScrapperLoyaltyAPi.
 * setUp sets the property before it starts the stub backend and App, each test forgets process
 * state, and tearDown clears the property after stopping the backend. The test reads the first
 * four titles of the single list, checks that one public article is shown and one other title is
 * absent, and checks that the tab strip is hidden.
 */
package no.dravanor.loyaltyapp.components.articles.categories;

import static no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivityTest.articleList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.util.ArrayList;
import java.util.List;

import loyaltybackend.StubBackend;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The third article source (ApiSource.ScrapperLoyaltyAPi): the scraper's news feed from the loyalty API, one page without tabs. */
@RunWith(RobolectricTestRunner.class)
public class ScraperLoyaltySourceTest {
    private static StubBackend backend;

    /** A club on this source: the setting given as a run gives it, before App starts. */
    @BeforeClass
    public static void setUp() {
        // The property is set before startBackend so that it is already in place when App starts;
        // clearing it in tearDown keeps it out of later test classes.
        System.setProperty("articles_source", "ScrapperLoyaltyAPi");
        backend = ShellTesting.startBackend(null);
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void tearDown() {
        ShellTesting.stopBackend(backend);
        System.clearProperty("articles_source");
    }

    @Test
    public void newsFeedIsOneListOfThePublicArticles() throws Exception {
        ArticleCategoriesActivity activity = Robolectric.buildActivity(ArticleCategoriesActivity.class).setup().get();

        // Looks up the list for the category key "not_implemented", expecting 4 entries; the loop
        // below reads exactly those 4 titles, so any later entries in a longer feed go unchecked.
        RecyclerView news = articleList(activity, "not_implemented", 4); // the scraper's one category
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) titles.add(ArticleCategoriesActivityTest.title(news, i));
        assertTrue(titles.contains("Holiday opening hours"));
        // No member is logged in during this test, and this title must be left out of the feed.
        assertTrue(!titles.contains("Members' evening"));
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
    }
}
