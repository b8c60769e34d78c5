/*
 * Decides whether a version check is due and keeps its state in a private SharedPreferences file:
 * the time of the last check and a flag for a pending forced update. The presenter writes both
 * after each answer, and shouldCheckForUpdate reads them together with the current network state.
 */
package no.dravanor.loyaltyapp.components.vcs;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.TimeUnit;

public class UpdateChecker {

    private final static String SHARED_PREFS_UPDATE_CHECK = "no.dravanor.loyaltyapp.components.vcs.check_update";
    private final static String SHARED_PREF_TIME_FROM_LAST_CHECK = "time_from_last_check";
    private final static String SHARED_PREF_PENDING_FORCED_UPDATE = "pending_forced_update";

    private VcsConfig config;
    private Context context;

    public UpdateChecker(VcsConfig config, Context context) {
        this.config = config;
        this.context = context;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(SHARED_PREFS_UPDATE_CHECK, Context.MODE_PRIVATE);
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    private boolean isCheckIntervalExpired(long lastCheck) {
        // With an interval of 24 hours this is 86,400,000 ms, so a check saved at time T becomes
        // due once the clock passes T + 86,400,000; an interval of 0 makes any later millisecond
        // due.
        long checkIntervalMilis = TimeUnit.HOURS.toMillis(config.getVersionCheckTimeIntervalHours());
        return System.currentTimeMillis() > (lastCheck + checkIntervalMilis);
    }

    public boolean isForcedUpdatePending() {
        return getPreferences().getBoolean(SHARED_PREF_PENDING_FORCED_UPDATE, false);
    }

    public void setForcedUpdatePending(boolean pendingUpdate) {
        // apply() updates the in-memory value at once and writes to disk asynchronously.
        getPreferences().edit().putBoolean(SHARED_PREF_PENDING_FORCED_UPDATE, pendingUpdate).apply();
    }

    public void saveLastCheckTime() {
        getPreferences().edit().putLong(SHARED_PREF_TIME_FROM_LAST_CHECK, System.currentTimeMillis()).apply();
    }

    public boolean shouldCheckForUpdate() {
        if (!isNetworkAvailable()) {
            return false;
        }
        // A stored 0 means no check has been saved yet; without network no check is due, even when
        // the forced flag is set.
        long lastCheck = getPreferences().getLong(SHARED_PREF_TIME_FROM_LAST_CHECK, 0);
        return lastCheck == 0 || isCheckIntervalExpired(lastCheck) || isForcedUpdatePending();
    }
}
