/*
 * Opens articles from the categories screen, which is rebuilt before each test after logging in a
 * member, and follows what each click starts. A page opens in WebDetailsActivity, whose web view
 * shadow gives the loaded URL and extra headers; a PDF loads in the same screen through a viewer
 * URL; a document goes to FilePreviewActivity, which stores the file in the cache and hands it to
 * a viewer intent. The list counts passed to open (news 2, events 3) are what a logged-in member
 * sees, and articleList waits for exactly those counts.
 */
package no.dravanor.loyaltyapp.components.articles.article;

import static no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivityTest.articleList;
import static com.zenronix.loyaltyapp.app.ShellTesting.logIn;
import static com.zenronix.loyaltyapp.app.ShellTesting.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.loyaltyapp.app.R;
import com.zenronix.loyaltyapp.app.ShellTesting;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.articles.categories.ArticleCategoriesActivity;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/** a member opens an article from the list: a page in the web view, a PDF through the viewer, a file downloaded. */
@RunWith(RobolectricTestRunner.class)
public class OpenArticleTest {

    private static StubBackend backend;
    /**
     * A fresh screen for each test, built in setUp after the login so it loads as a member.
     */
    private ArticleCategoriesActivity articles;

    @BeforeClass
    public static void startBackend() {
        backend = ShellTesting.startBackend(null);
    }

    @Before
    public void setUp() throws Exception {
        // The login comes first so the lists include the members-only article, making news hold 2
        // items here instead of the 1 a guest sees.
        logIn(backend, "anna@demo.example", "anna-secret");
        articles = Robolectric.buildActivity(ArticleCategoriesActivity.class).setup().get();
    }

    @After
    public void forgetProcessState() {
        ShellTesting.forgetProcessState();
    }

    @AfterClass
    public static void stopBackend() {
        ShellTesting.stopBackend(backend);
    }

    /** Clicks the article at the position of the category's list and returns the screen it starts. */
    private Intent open(String categoryId, int articles, int position) throws Exception {
        // The int parameter shadows the field, hence this.articles; articleList waits for the
        // exact count and lays the list out so a holder exists at the position, otherwise
        // findViewHolderForAdapterPosition would return null.
        RecyclerView list = articleList(this.articles, categoryId, articles);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Nothing waits here, so the click must start its screen before this returns; otherwise
        // this yields null.
        return shadowOf(this.articles).getNextStartedActivity();
    }

    private static ShadowWebView webViewOf(Intent intent) {
        // The screen is fully set up with the intent so its web view has already been given its
        // URL and headers.
        WebDetailsActivity details = Robolectric.buildActivity(WebDetailsActivity.class, intent).setup().get();
        return shadowOf((WebView) details.findViewById(R.id.web_view));
    }

    @Test
    public void documentIsDownloadedAndHandedToItsViewer() throws Exception {
        Intent preview = open("events", 3, 1); // "Holiday opening hours", a .docx on the stand-in
        assertEquals(FilePreviewActivity.class.getName(), preview.getComponent().getClassName());

        FilePreviewActivity activity = Robolectric.buildActivity(FilePreviewActivity.class, preview).setup().get();
        // waitFor idles the main looper up to 200 times with 25 ms sleeps, about 5 seconds, giving
        // the download on background threads time to finish.
        waitFor(activity::isFinishing); // the file is handed on
        // The intent FilePreviewActivity started before finishing, i.e. the hand-off to an outside
        // viewer.
        Intent viewer = shadowOf(activity).getNextStartedActivity();

        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", viewer.getType());
        // The viewer gets a content URI under the articles.files authority pointing at the cached
        // copy, not a file path.
        assertEquals(Uri.parse("content://com.zenronix.loyaltyapp.app.articles.files/articles/holiday-opening-hours.docx"),
                viewer.getData());
        // The cached copy lies at articles/<name> under the cache directory, the same path the
        // content URI names.
        File file = new File(activity.getCacheDir(), "articles/holiday-opening-hours.docx");
        assertEquals("Holiday opening hours: 20 Dec - 2 Jan, every day 10-18.",
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void pageOpensInWebViewWithLanguageButNoApiKeyAndPdfThroughViewer() throws Exception {
        // For a member, news position 0 is the public café article, a web page.
        Intent page = open("news", 2, 0);
        assertEquals(WebDetailsActivity.class.getName(), page.getComponent().getClassName());
        ShadowWebView web = webViewOf(page);
        assertEquals("https://mall.example/news/cafe-lune", web.getLastLoadedUrl());
        Map<String, String> headers = web.getLastAdditionalHttpHeaders();
        // These are the headers handed to loadUrl along with the page.
        assertEquals("en", headers.get("X-Language"));
        assertFalse(headers.containsKey("X-Api-Key")); // the page isn't on the API's host

        // Events position 2 is a PDF; it opens in the same details screen, wrapped in
        // docs.google.com's viewer URL with embedded=true.
        ShadowWebView pdf = webViewOf(open("events", 3, 2)); // "Mall map"
        assertEquals("https://docs.google.com/viewer?url=https://mall.example/files/mall-map.pdf&embedded=true",
                pdf.getLastLoadedUrl());
    }
}
