/*
 * Two static helpers: one applies the app-chosen language to the default locale and a context's
 * resources, the other opens an email app.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import java.util.Locale;

import app.common.LocaleProvider;

public final class SystemUtilsKt {
    public static final void applyLocale(Context context, Config config) {
        LocaleProvider appLocaleProvider = config.getAppLocaleProvider();
        // Drops the provider unless the locale picker config is Visible, so the app language is
        // applied only when the picker is shown.
        if (!(config.getLocalePickerConfig() instanceof LanguageVisibility.Visible)) {
            appLocaleProvider = null;
        }
        if (appLocaleProvider != null) {
            String str = appLocaleProvider.getLanguageCode();
            // A null language code leaves the locale unchanged.
            if (str != null) {
                Locale.setDefault(new Locale(str));
                Configuration config2 = context.getResources().getConfiguration();
                config2.setLocale(new Locale(str));
                // Updates the resources' configuration so strings loaded from this context follow
                // the new locale.
                context.getResources().updateConfiguration(config2,
                        context.getResources().getDisplayMetrics());
                context.createConfigurationContext(config2);
            }
        }
    }

    public static final void openMailApp(Activity activity) {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory(Intent.CATEGORY_APP_EMAIL);
        // Starts the email app in a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles the email category, the exception is caught and nothing happens.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no email application is available on this device
        }
    }
}
