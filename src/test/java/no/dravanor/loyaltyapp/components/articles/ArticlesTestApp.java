package no.dravanor.loyaltyapp.components.articles;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.Analytics;
import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.articles.injection2.ArticlesComponentProvider;
import no.dravanor.loyaltyapp.components.identity.ActivityLauncherFactory;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import okhttp3.OkHttpClient;

/**
 * The application as articles sees it (App's part until App is in): an ArticlesApplication whose
 * ArticleApiConfig points the loyalty article source at the stand-in, with identity's session and
 * log-in navigator, and an Analytics that records its calls.
 */
public class ArticlesTestApp extends IdentityTestApp implements ArticlesApplication {
    public static final List<String> tracked = new ArrayList<>();
    private ArticleApiConfig config;

    @Override
    public void onCreate() {
        super.onCreate();
        tracked.clear();
        try { // the articles component is a process-wide static, as identity's (see IdentityTestApp)
            Field instance = ArticlesComponentProvider.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public ArticleApiConfig getArticleApiConfig() {
        if (config == null) {
            Analytics analytics = (Analytics) Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{Analytics.class},
                    (proxy, method, args) -> tracked.add(method.getName() + (args == null ? "" : Arrays.toString(args))) ? null : null);
            // list items show dates, times, places and leads; no single-article pages, no PDF news list;
            // a guest's click on an article asks them to log in (authentication not waived)
            config = new ArticleApiConfig("articles-key", backend.baseUrl() + "/", ToolbarNavigation::new,
                    new ActivityLauncherFactory(), new ActivityLauncherFactory(), new OkHttpClient(),
                    IdentityManager.getInstance(this, getFieldError().getMsisdnParser()), listener -> { }, () -> { },
                    analytics, "", source(), false, true, true, true, false, false, true,
                    false, false, false, Locale.ENGLISH, null, false, null);
        }
        return config;
    }

    /** The article source the club uses; the loyalty API's categories unless a test's application says otherwise. */
    protected ArticleApiConfig.ApiSource source() {
        return ArticleApiConfig.ApiSource.LoyaltyApi;
    }

    @Override
    public AppSettings getAppSettings() {
        return getFieldValidator();
    }

    /** App's drawer delegate isn't in the code yet: this one sets the screen's layout and its toolbar as action bar. */
    private static final class ToolbarNavigation implements NavigationDelegate {
        private final AppCompatActivity activity;

        ToolbarNavigation(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override public void setContentLayout(int layoutResId) { activity.setContentView(layoutResId); }
        @Override public void setupToolbar(int toolbarId) { activity.setSupportActionBar(activity.findViewById(toolbarId)); }
        @Override public void setSelectedItem(int navigationItemId) { }
        @Override public void onResume() { }
        @Override public boolean onOptionsItemSelected(MenuItem item) { return false; }
    }
}
