package no.dravanor.loyaltyapp.components.rewards;

import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.Locale;

import app.analytics.AnalyticsTracker3;
import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IdentityTestApp;
import no.dravanor.loyaltyapp.components.rewards.di.RewardsComponentHolder;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelDisplayMode;
import no.dravanor.loyaltyapp.components.rewards.tools.SortOption;
import okhttp3.OkHttpClient;

/** The application as rewards sees it (App's part until App is in): a RewardsComponent giving a RewardsConfig on the stand-in. */
public class RewardsTestApp extends IdentityTestApp implements RewardsComponent {
    public static boolean instantRewardUsage;
    public static int logouts;
    private RewardsConfig config;

    @Override
    public void onCreate() {
        super.onCreate();
        logouts = 0;
        try {
            // the rewards component is cached process-wide; each test's application starts it afresh
            Field component = RewardsComponentHolder.class.getDeclaredField("component");
            component.setAccessible(true);
            component.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        try {
            // a merged manifest would start Picasso through its provider
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // kept from an earlier test in this process
        }
    }

    @Override
    public RewardsConfig getRewardsConfig() {
        if (config == null) {
            IdentityManager identity = IdentityManager.getInstance(this, getFieldError().getMsisdnParser());
            config = RewardsConfig.factory.newBuilder()
                    .setMainNavigationActivityDelegateFactory(PlainNavigation::new)
                    .setOkHttpClient(new OkHttpClient())
                    .setApiBaseUrl(backend.baseUrl())
                    .setSlug(backend.clubSlug())
                    .setSessionProvider(identity)
                    .setClientAuthorization("client-key")
                    .setUserAgentHeaderValue("rewards-test")
                    .setTranslatorApiPublicToken("public-token")
                    .setTranslatorApiBaseUrl(backend.baseUrl())
                    .setLevelTypeConfig(LevelDisplayMode.WITH_LEVELS)
                    .setMaximumPointsType(SortOption.values()[0])
                    .setPostLogoutOperation(() -> logouts++)
                    .setRefreshTokenDelegate(callback -> callback.tokenExpired())
                    .setGuestStateAuthenticationNavigatorFactory(activity -> null)
                    .setAnalytics((AnalyticsTracker3) Proxy.newProxyInstance(getClassLoader(),
                            new Class<?>[]{AnalyticsTracker3.class}, (proxy, method, args) -> null))
                    .setInstantRewardUsage(instantRewardUsage)
                    .setExpirationTimeFormat("dd.MM.yyyy HH:mm")
                    .setLocale(Locale.ENGLISH)
                    .build();
        }
        return config;
    }

    @Override
    public AppSettings getAnalytics() {
        return getFieldValidator();
    }

    /** App's drawer delegate isn't in yet: this one sets the layout and the toolbar. */
    static final class PlainNavigation implements NavigationDelegate {
        private final AppCompatActivity activity;

        PlainNavigation(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override public void setContentLayout(int layoutResId) { activity.setContentView(layoutResId); }
        @Override public void setupToolbar(int toolbarId) { activity.setSupportActionBar(activity.findViewById(toolbarId)); }
        @Override public void setSelectedItem(int navigationItemId) { }
        @Override public void onResume() { }
        @Override public boolean onOptionsItemSelected(MenuItem item) { return false; }
    }
}
