/*
 * Runs the welcome screen: onCreate sets the locale, inflates the layout and fills a ViewPager
 * with pages from the Application's welcome config. It then links a page indicator to the pager
 * and reports that the screen was shown. The Application must implement ConfigProvider and supply
 * a config, or setting up the pager or reading the tracker throws RuntimeException. Scrolled
 * positions collect in visitedPages while the user swipes. The button click marks onboarding as
 * seen, reports the highest visited page, flushes the tracker and finishes.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import kotlin.collections.CollectionsKt;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import no.dravanor.loyaltyapp.components.common.ui.view.PageIndicatorGroup;

import app.analytics.api.WelcomePagesTrackerApi;
import app.common.LanguageLocaleProvider;

public final class WelcomeActivity extends AppCompatActivity implements View.OnClickListener {

    public static final Companion Companion = new Companion(null);

    private HashMap viewCache;

    // Tracker comes from the application's welcome config; missing config is fatal
    private final Lazy analytics = LazyKt.lazy(() -> {
        Application application = getApplication();
        ConfigProvider configProvider = application instanceof ConfigProvider ? (ConfigProvider) application : null;
        if (configProvider != null) {
            PageConfig config = configProvider.getWelcomeConfig();
            if (config != null) {
                WelcomePagesTrackerApi tracker = config.getAnalytics();
                if (tracker != null) {
                    return tracker;
                }
            }
        }
        // The helper always throws RuntimeException, so a missing application config, config or
        // tracker ends here.
        throwInvalidApplication(this);
        throw null;
    });

    /**
     * Page 0 is shown without scrolling, so it starts out visited and the set is never empty for
     * Collections.max.
     */
    private Set<Integer> visitedPages = new HashSet<>(CollectionsKt.listOf(0));

    public final Set<Integer> getVisitedPages() {
        return this.visitedPages;
    }

    @Override
    protected void attachBaseContext(Context context) {
        // Wrapping the base context routes this activity's view inflation through ViewPump.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.Companion.wrap(context));
    }


    @Override
    public void onClick(View v) {
        OnboardingPrefs.markGettingStartedSeen(this);
        setResult(-1);
        WelcomePagesTrackerApi tracker = this.getAnalytics();
        // Only the highest position is reported: visiting 0, 1 and 2 sends 2, even if the user
        // swiped back.
        tracker.trackPagesViewed(Collections.max(this.visitedPages));
        tracker.flush();
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before any content is set, hence before setContentView
        // below.
        requestWindowFeature(1);

        super.onCreate(savedInstanceState);
        // The locale is set before inflating so the layout's strings come from the updated
        // resources.
        this.configureLocale();
        this.setContentView(LayoutIds.welcomeLayout);
        // setupIndicator reads the adapter count, so the pager must be set up first.
        this.setupPager();
        this.setupIndicator();
        ((Button)this.findViewCached(ViewIds.button)).setOnClickListener((View.OnClickListener)this);
        // First read of the lazy tracker, which throws if the config has no tracker.
        this.getAnalytics().trackWelcomeShown();
    }

    private final void configureLocale() {
        Locale locale = Locale.getDefault();
        String language = locale.getLanguage();
        // LanguageLocaleProvider maps the device language to the language the app resolves to; the
        // new Locale holds only that language.
        String supportedLanguage = (new LanguageLocaleProvider(language)).resolveLanguage();
        Resources resources = this.getResources();
        Configuration configuration = resources.getConfiguration();
        Locale newLocale = new Locale(supportedLanguage);
        configuration.setLocale(newLocale);
        Resources targetResources = this.getResources();
        Resources metricsResources = this.getResources();
        // The activity's own Resources are updated in place, so later resource lookups here use
        // the new language.
        targetResources.updateConfiguration(configuration, metricsResources.getDisplayMetrics());
        this.createConfigurationContext(configuration);
    }

    public static final class Companion {

        public final boolean isFirstRun(Context context) {
            // True until onClick has stored the seen flag.
            return OnboardingPrefs.shouldShowGettingStarted(context);
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    // The launcher asks this (the Companion's isFirstRun, as a static)
    public static boolean shouldShowWelcome(Context context) {
        return Companion.isFirstRun(context);
    }

    private final WelcomePagesTrackerApi getAnalytics() {
        return (WelcomePagesTrackerApi)this.analytics.getValue();
    }

    private final void setupPager() {
        Application application = this.getApplication();
        ConfigProvider configProv = application instanceof ConfigProvider ? (ConfigProvider) application : null;
        PageConfig config;
        if (configProv != null) {
            config = configProv.getWelcomeConfig();
        } else {
            config = null;
        }

        if (config != null) {
            ViewPager pager = (ViewPager)this.findViewCached(ViewIds.pager);
            // Remember every page the user has scrolled to
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Each position reported during a scroll is added, and the set ignores
                    // repeats.
                    WelcomeActivity.this.getVisitedPages().add(position);
                }
            });

            pager = (ViewPager)this.findViewCached(ViewIds.pager);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            List<PageModel> pages = config.getPages();
            pager.setAdapter(new PagerAdapter(fragmentManager, pages));
        } else {
            this.throwConfigMissing();
            throw null;
        }
    }

    private final void setupIndicator() {
        ViewPager pager = (ViewPager)this.findViewCached(ViewIds.pager);
        int indicatorId = ViewIds.indicator;
        // The indicator is itself a page change listener, so after this it follows swipes.
        pager.addOnPageChangeListener((PageIndicatorGroup)this.findViewCached(indicatorId));
        PageIndicatorGroup indicator = (PageIndicatorGroup)this.findViewCached(indicatorId);
        pager = (ViewPager)this.findViewCached(ViewIds.pager);
        // With no adapter the indicator gets a count of 0.
        androidx.viewpager.widget.PagerAdapter adapter = pager.getAdapter();
        int count;
        if (adapter != null) {
            count = adapter.getCount();
        } else {
            count = 0;
        }

        indicator.setCount(count);
        pager = (ViewPager)this.findViewCached(ViewIds.pager);
        count = pager.getCurrentItem();
        // Starts the indicator on the page the pager currently shows.
        indicator.setCurrentItem(count);
    }

    private final Void throwConfigMissing() {
        throw new RuntimeException("Application is not WelcomeApplication or config is null");
    }

    public View findViewCached(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View)this.viewCache.get(resId);
        if (result == null) {
            // Unlike the fragment's version, this searches the activity window directly, which
            // holds the views once setContentView has run.
            result = this.findViewById(resId);
            this.viewCache.put(resId, result);
        }
        return result;
    }

    public static final Void throwInvalidApplication(WelcomeActivity activity) {
        activity.throwConfigMissing();
        return null;
    }
}
