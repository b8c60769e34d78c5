package no.dravanor.loyaltyapp.components.notificationcenter;

import android.app.Activity;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Sets a notification centre screen up from the configuration: its texts in the configuration's language.
 */
public final class ActivityConfigurator {

  private ActivityConfigurator() {
  }

  public static void configure(Activity activity, NotificationConfig config) {
    Locale locale = new Locale(config.getLocaleProvider().getLanguage());
    Locale.setDefault(locale);
    Configuration configuration = activity.getResources().getConfiguration();
    configuration.setLocale(locale);
    activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
  }
}
