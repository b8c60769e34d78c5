package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.app.Application;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

import app.analytics.AnalyticsTracker;
import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;
import loyaltybackend.StubBackend;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import okhttp3.OkHttpClient;

/** The application as identity sees it: a FormFieldSource giving identity's Config, pointed at the stand-in. */
public class IdentityTestApp extends Application implements FormFieldSource {
    public static StubBackend backend;
    private Config config;

    @Override
    public void onCreate() {
        super.onCreate();
        // identity's component and session store are process-wide statics that outlive a test's Application
        // inside Robolectric's sandbox: each test's application starts them afresh
        startAfresh(IdentityComponentHolder.class, IdentityManager.class);
    }

    /** Clears the holders' process-wide statics (the components they built for an earlier test's application). */
    protected static void startAfresh(Class<?>... holders) {
        try {
            for (Class<?> holder : holders) {
                for (Field field : holder.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, null);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Config getFieldError() {
        if (config == null) {
            // flag masks: every argument with a Kotlin default takes it, except loginMode (flags2 bit 16): e-mail.
            // No class in the code implements AnalyticsTracker, CallbackHost, the navigation delegate, FormVisitor
            // or Task yet (App's part): no-ops stand in for them; the navigation delegate only sets the layout.
            config = new Config(null, languages(), "demo-club", "client-key", backend.baseUrl(), backend.baseUrl(), "public-token",
                    (AnalyticsTracker) Proxy.newProxyInstance(getClassLoader(), new Class<?>[]{AnalyticsTracker.class},
                            (proxy, method, args) -> null),
                    listener -> { }, "", new OkHttpClient(), PlainNavigation::new, null, new ActivityLauncherFactory(),
                    null, false, false, null, null, false, null, false, false, false, false, false, 0, 0, false,
                    false, false, null, false, false, null, "NO", loginMethod(), false, false, false, null, null,
                    null, session -> { }, null, () -> { }, null, false, false, null, false, null, 0, false, false,
                    null, false, 0, null, languages() == null ? -1 : ~2, ~16, null);
        }
        return config;
    }

    /** The languages the login screen offers; none (the picker hidden) unless a test's application says otherwise. */
    protected LanguageVisibility languages() {
        return null;
    }

    /** The log-in mode the club runs; e-mail unless a test's application says otherwise. */
    protected LoginMethod loginMethod() {
        return LoginMethod.Email;
    }

    @Override
    public AppSettings getFieldValidator() {
        // the screens' options menu is App's part: an empty one
        return new AppSettings() {
            @Override public boolean inflateMenu(Menu menu, MenuInflater menuInflater) { return false; }
            @Override public boolean handleMenuItem(MenuItem item, Activity activity) { return false; }
        };
    }

    /** The App's drawer delegate isn't in the code yet: a plain one sets the screen's layout. */
    private static final class PlainNavigation implements NavigationDelegate {
        private final AppCompatActivity activity;

        PlainNavigation(AppCompatActivity activity) {
            this.activity = activity;
        }

        @Override public void setContentLayout(int layoutResId) { activity.setContentView(layoutResId); }
        @Override public void setupToolbar(int toolbarId) { }
        @Override public void setSelectedItem(int navigationItemId) { }
        @Override public void onResume() { }
        @Override public boolean onOptionsItemSelected(MenuItem item) { return false; }
    }
}
