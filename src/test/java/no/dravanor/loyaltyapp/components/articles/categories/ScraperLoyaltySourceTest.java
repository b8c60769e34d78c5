package no.dravanor.loyaltyapp.components.articles.categories;

import static no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivityTest.articleList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.loyaltyapp.app.R;

import java.util.ArrayList;
import java.util.List;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.articles.ArticleApiConfig;
import no.dravanor.loyaltyapp.components.articles.ArticlesTestApp;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The third article source (ApiSource.ScrapperLoyaltyAPi): the scraper's news feed from the loyalty API, one page without tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ScraperLoyaltySourceTest.ScraperLoyaltyApp.class)
public class ScraperLoyaltySourceTest {

    public static class ScraperLoyaltyApp extends ArticlesTestApp {
        @Override
        protected ArticleApiConfig.ApiSource source() {
            return ArticleApiConfig.ApiSource.ScrapperLoyaltyAPi;
        }
    }

    @Before
    public void setUp() {
        IdentityTestApp.backend = StubBackend.start(0);
    }

    @After
    public void tearDown() {
        IdentityTestApp.backend.stop();
    }

    @Test
    public void newsFeedIsOneListOfThePublicArticles() throws Exception {
        ArticleCategoriesActivity activity = Robolectric.buildActivity(ArticleCategoriesActivity.class).setup().get();

        RecyclerView news = articleList(activity, "not_implemented", 4); // the scraper's one category
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) titles.add(ArticleCategoriesActivityTest.title(news, i));
        assertTrue(titles.contains("Holiday opening hours"));
        assertTrue(!titles.contains("Members' evening"));
        assertEquals(View.GONE, activity.findViewById(R.id.tabs).getVisibility());
    }
}
