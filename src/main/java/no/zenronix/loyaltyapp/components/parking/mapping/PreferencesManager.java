/*
 * Stores parking data in one private SharedPreferences file: car configuration and car colors as
 * Gson JSON, translations as a raw string, and a boolean flag for the benefits alert. Each method
 * reopens the file through the stored Context, and writes go through commit, which is synchronous.
 * The three object and string loads return null when their key was never written.
 */
package no.zenronix.loyaltyapp.components.parking.mapping;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import no.zenronix.loyaltyapp.components.parking.colors.CarColors;
import no.zenronix.loyaltyapp.components.parking.colors.CarConfiguration;

public final class PreferencesManager {
    private final Context context;

    public PreferencesManager(Context context) {
        this.context = context;
    }

    /**
     * All keys share this one file name, so every key must stay distinct.
     */
    private SharedPreferences preferences() {
        return context.getSharedPreferences(
                "no.zenronix.loyaltyapp.components.parking",
                Context.MODE_PRIVATE
        );
    }

    public final CarConfiguration loadCarConfiguration() {
        String json = preferences().getString(
                "CAR_CONFIGURATION_PREFERENCES_KEY",
                null
        );
        if (json != null) {
            // Gson maps the stored JSON back to CarConfiguration; JSON that does not fit the class
            // throws instead of returning null.
            return new Gson().fromJson(json, CarConfiguration.class);
        }
        return null;
    }

    public final void saveCarConfiguration(CarConfiguration carConfiguration) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putString(
                "CAR_CONFIGURATION_PREFERENCES_KEY",
                new Gson().toJson(carConfiguration)
        );
        // commit writes synchronously, so a load that follows on any thread sees the new value.
        editor.commit();
    }

    public final String loadMobileAppTranslations() {
        return preferences().getString(
                "PARKING_MOBILE_APP_TRANSLATIONS_PREFERENCES_KEY",
                null
        );
    }

    /**
     * Stored as given, without Gson. A null json removes the key, so the load returns null again.
     */
    public final void saveMobileAppTranslations(String json) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putString(
                "PARKING_MOBILE_APP_TRANSLATIONS_PREFERENCES_KEY",
                json
        );
        editor.commit();
    }

    public final CarColors loadCarColors() {
        String json = preferences().getString(
                "CAR_COLORS_PREFERENCES_KEY",
                null
        );
        if (json != null) {
            return new Gson().fromJson(json, CarColors.class);
        }
        return null;
    }

    public final void saveCarColors(CarColors carColors) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putString(
                "CAR_COLORS_PREFERENCES_KEY",
                new Gson().toJson(carColors)
        );
        editor.commit();
    }

    public final void clearCarColors() {
        SharedPreferences.Editor editor = preferences().edit();
        // Putting null for a key removes it, so loadCarColors returns null afterwards.
        editor.putString(
                "CAR_COLORS_PREFERENCES_KEY",
                null
        );
        editor.commit();
    }

    public final void setShouldShowBenefitsAlert(boolean shouldShow) {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putBoolean(
                "PARKING_SHOULD_SHOW_BENEFITS_ALERT_PREFERENCES_KEY",
                shouldShow
        );
        editor.commit();
    }

    /**
     * Stores the same result as setShouldShowBenefitsAlert(true).
     */
    public final void resetBenefitsAlert() {
        SharedPreferences.Editor editor = preferences().edit();
        editor.putBoolean(
                "PARKING_SHOULD_SHOW_BENEFITS_ALERT_PREFERENCES_KEY",
                true
        );
        editor.commit();
    }

    /**
     * Defaults to true, so the alert shows until setShouldShowBenefitsAlert(false) has been
     * called.
     */
    public final boolean shouldShowBenefitsAlert() {
        return preferences().getBoolean(
                "PARKING_SHOULD_SHOW_BENEFITS_ALERT_PREFERENCES_KEY",
                true
        );
    }
}
