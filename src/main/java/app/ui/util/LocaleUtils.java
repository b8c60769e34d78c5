/*
 * Switches the app's language at runtime by setting the JVM default locale and rewriting the
 * application's resource configuration. A named constant is kept for Norwegian Bokmål.
 */
package app.ui.util;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

public final class LocaleUtils {

    public static final class LocaleConstants {

        public static final Locale norwegian;

        static {
            new Locale("sv", "SE");
            norwegian = new Locale("nb", "NO");
        }
    }

    public static void setAppLocale(Application application, Locale newLocale) {
        Locale.setDefault(newLocale);
        Resources resources = application.getResources();
        applyLocale(resources, newLocale);
    }

    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = resources.getConfiguration();
        // API 24 and up keep a locale list in the configuration, while older releases only have
        // the single locale field.
        if (supportsLocaleList()) {
            LocaleList localeList = new LocaleList(locale);
            configuration.setLocales(localeList);
        } else {
            configuration.locale = locale;
        }
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Passing the current display metrics changes only the locale and leaves the screen values
        // as they are.
        resources.updateConfiguration(configuration, displayMetrics);
    }

    private static boolean supportsLocaleList() {
        return Build.VERSION.SDK_INT >= 24;
    }
}
