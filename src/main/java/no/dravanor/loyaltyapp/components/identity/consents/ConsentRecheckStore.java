/*
 * Records in private SharedPreferences when consents were last rechecked, and answers whether a
 * given interval has passed since that time.
 */
package no.dravanor.loyaltyapp.components.identity.consents;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.DateFormat;

import timber.log.Timber;

public final class ConsentRecheckStore {
    private final Context context;

    public ConsentRecheckStore(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        // Mode 0 is Context.MODE_PRIVATE, so only this app can read the file.
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("no.dravanor.loyaltyapp.components.identity.check_consents", 0);
        return sharedPreferences;
    }

    public final boolean isRecheckDue(long interval) {
        long currentTimeMillis = System.currentTimeMillis();
        // With no stored time, the default Long.MAX_VALUE pushes the next check to Long.MAX_VALUE
        // for any interval. A recheck is therefore never due until markRechecked has run once.
        long lastRecheckTime = preferences().getLong("time_from_last_recheck", Long.MAX_VALUE);
        // The guard clamps the sum at Long.MAX_VALUE so it cannot overflow. For example, a last
        // time of 1000 and an interval of 500 give 1500, and the check is due once the clock
        // passes 1500.
        long nextCheckTime = (interval > 0 && lastRecheckTime > Long.MAX_VALUE - interval) ? Long.MAX_VALUE : lastRecheckTime + interval;
        Timber.d("Next check:  " + DateFormat.getDateTimeInstance().format(Long.valueOf(nextCheckTime)));
        return currentTimeMillis > nextCheckTime;
    }

    public final void markRechecked() {
        Timber.d("Consent recheck timestamp set to :  " + DateFormat.getDateTimeInstance().format(Long.valueOf(System.currentTimeMillis())));
        preferences().edit().putLong("time_from_last_recheck", System.currentTimeMillis()).apply();
    }
}
