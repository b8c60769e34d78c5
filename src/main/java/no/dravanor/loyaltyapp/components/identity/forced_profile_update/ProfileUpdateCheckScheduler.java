/*
 * Decides whether the check for optional profile fields is due, based on a timestamp kept in
 * private SharedPreferences. Callers ask isUpdateDue and call recordCheckTime to start a new
 * interval.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public class ProfileUpdateCheckScheduler {

    private Config config;
    private Context context;
    private SessionController repository;

    public ProfileUpdateCheckScheduler(Config config, Context context, SessionController repository) {

        this.config = config;
        this.context = context;
        this.repository = repository;
    }

    /**
     * Returns 0 when no check was ever recorded.
     */
    private long getLastCheckTime() {
        return getPrefs().getLong("time_from_last_check_update_profile", 0);
    }

    private SharedPreferences getPrefs() {
        return context.getSharedPreferences("no.dravanor.loyaltyapp.components.identity.check_profile_update", Context.MODE_PRIVATE);
    }

    /**
     * apply writes to disk in the background, but the new value is visible to getLastCheckTime at
     * once.
     */
    public void recordCheckTime() {
        getPrefs().edit().putLong(
                "time_from_last_check_update_profile", System.currentTimeMillis()
        ).apply();
    }

    /**
     * With a 30-day interval, delta is 2,592,000,000 ms. With no recorded check, dueTime equals
     * delta, so the first call returns true once the feature is enabled. A time exactly equal to
     * dueTime is not yet due.
     */
    public boolean isUpdateDue() {

        if (!config.getProfileNonRequiredFieldsUpdateEnabled()) {
            return false;
        }

        long delta = TimeUnit.DAYS.toMillis(config.getProfileUpdateNonRequiredFieldsDaysInterval());
        long dueTime = getLastCheckTime() + delta;
        return System.currentTimeMillis() > dueTime;
    }
}
