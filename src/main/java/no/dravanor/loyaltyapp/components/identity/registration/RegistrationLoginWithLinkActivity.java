/*
 * Shown after a link-based registration. onCreate injects config, sets the layout, colours the
 * status bar, draws a bottom-anchored background and wires the login button. The button opens the
 * mail app when config asks for it and then always closes the screen. Views looked up by id are
 * kept in viewCache.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.identity.ColorIds;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.DrawableIds;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.SystemUtilsKt;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;
import no.dravanor.loyaltyapp.components.identity.injection.DaggerIdentityComponent3;
import no.dravanor.loyaltyapp.components.identity.injection.RegistrationComponent;
import no.dravanor.loyaltyapp.components.identity.di2.ActivityModule;
import no.dravanor.loyaltyapp.components.identity.login.GravityDrawableFactory;

public final class RegistrationLoginWithLinkActivity extends AppCompatActivity {
    /**
     * Set by injectRegistrationLoginWithLink; getConfig throws if it is still null.
     */
    public Config config;
    private RegistrationComponent component;
    /**
     * Views found by resource id, kept so repeated lookups skip findViewById.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    private void applyStatusBar() {
        // setStatusBarColor exists only from API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(Integer.MIN_VALUE);
            getWindow().setStatusBarColor(ContextCompat.getColor(this, ColorIds.status_bar_color));
        }
    }

    private void setupClickListeners() {
        // Runs after setContentView, since the background and button are looked up in the inflated
        // layout.
        applyStatusBar();
        loadBackground();
        ((Button) findCachedView(ViewIds.login_button)).setOnClickListener(view -> onLoginButtonClicked(RegistrationLoginWithLinkActivity.this, view));
    }

    private static final void onLoginButtonClicked(RegistrationLoginWithLinkActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Opening the mail app is optional, but the activity finishes either way.
        if (this$0.getConfig().getShouldMagicLinksRegistrationRedirectToEmail()) {
            SystemUtilsKt.openMailApp(this$0);
        }
        this$0.finish();
    }

    private void initComponent() {
        // Built once per instance; injection must finish before getConfig is called.
        if (component == null) {
            component = DaggerIdentityComponent3.builder()
                    .setDependencies(IdentityComponentHolder.getComponent(getApplication()))
                    .setAppModule(new ActivityModule(this))
                    .build();
        }
        RegistrationComponent registrationComponent = component;
        if (registrationComponent != null) {
            registrationComponent.injectRegistrationLoginWithLink(this);
        }
    }

    private void loadBackground() {
        // Starts null so that, if the resource is missing, the finally block clears the background
        // instead of failing.
        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable(RegistrationLoginWithLinkActivity.this, DrawableIds.registration_background);
            // Only bitmap drawables are wrapped in a gravity drawable with
            // "bottom|fill_horizontal|clip_vertical"; any other drawable is used unchanged.
            if (drawable instanceof BitmapDrawable) {
                Bitmap imgBitmap = ((BitmapDrawable) drawable).getBitmap();
                RegistrationLoginWithLinkActivity registrationLoginWithLinkActivity = RegistrationLoginWithLinkActivity.this;
                drawable = GravityDrawableFactory.createGravityDrawable(registrationLoginWithLinkActivity.getResources(), imgBitmap, "bottom|fill_horizontal|clip_vertical");
            }
        } catch (Resources.NotFoundException exception) {
            exception.printStackTrace();
        } finally {
            // Runs on success and after a missing resource alike, so the background is always
            // assigned, possibly null.
            findViewById(ViewIds.background_layout).setBackground(drawable);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection precedes super.onCreate so config is set before anything reads it.
        initComponent();
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_registration_login_with_link);
        setupClickListeners();
    }

    public View findCachedView(int resourceID) {
        View cachedView = viewCache.get(resourceID);
        // Only found views are cached; a missing id returns null and is looked up again on the
        // next call.
        if (cachedView == null) {
            View findViewById = findViewById(resourceID);
            if (findViewById != null) {
                viewCache.put(resourceID, findViewById);
                cachedView = findViewById;
            } else {
                cachedView = null;
            }
        }

        return cachedView;
    }

    public final Config getConfig() {
        Config config2 = config;
        if (config2 != null) {
            return config2;
        }
        // Reports the uninitialized property; the following throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("config");
        throw null;
    }
}
