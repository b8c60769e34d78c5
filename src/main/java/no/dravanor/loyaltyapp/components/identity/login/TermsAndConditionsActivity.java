/*
 * Hosts the terms and conditions screen. It wraps the base context with ViewPump, injects its
 * tracker, sets the layout and toolbar, and records a screen view. It then sets the app locale
 * from the language code that the application provides.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.Locale;

import app.analytics.AnalyticsTracker;
import app.ui.util.LocaleUtils;

import no.dravanor.loyaltyapp.components.identity.FormFieldSource;
import no.dravanor.loyaltyapp.components.identity.LayoutIds;
import no.dravanor.loyaltyapp.components.identity.ViewIds;
import no.dravanor.loyaltyapp.components.identity.di.IdentityComponentHolder;

public class TermsAndConditionsActivity extends AppCompatActivity {

    AnalyticsTracker analyticsTracker;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase));
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so analyticsTracker is set by the time the screen
        // view is tracked below.
        injectDependencies();

        super.onCreate(savedInstanceState);

        setContentView(LayoutIds.activity_terms_and_conditions);
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        analyticsTracker.trackScreenView();
        // The cast requires the Application to implement FormFieldSource. Otherwise it throws a
        // ClassCastException.
        String locale = ((FormFieldSource) getApplication()).getFieldError().getAppLocaleProvider().getLanguageCode();
        Locale l = new Locale(locale);
        LocaleUtils.setAppLocale(this.getApplication(), l);
    }

    protected void injectDependencies() {
        IdentityComponentHolder.getComponent(getApplication()).inject(this);
    }
}
