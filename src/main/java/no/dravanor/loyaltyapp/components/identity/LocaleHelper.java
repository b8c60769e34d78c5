/*
 * Builds a Locale from the configured language alone and makes it the process-wide default. It
 * then writes that Locale into the context's resource configuration, so that later resource
 * lookups through that context use it.
 */
package no.dravanor.loyaltyapp.components.identity;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

// Applies the app's language (Config.getAppLocaleProvider()) to the resources of a screen.
public final class LocaleHelper {

    private LocaleHelper() {
    }

    public static void applyLocale(Context context, Config config) {
        // Only the language is used, so any country or script part is absent from the resulting
        // Locale.
        Locale locale = new Locale(config.getAppLocaleProvider().getLanguage());
        Locale.setDefault(locale);

        // The configuration is changed in place, then pushed back with updateConfiguration.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
