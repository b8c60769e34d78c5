/*
 * Reads and writes notification center state in the pref_notification_center preferences file: a
 * last-update timestamp and a has-new-notifications flag. All logic lives in the PrefsAccessor
 * singleton, and the static methods are plain wrappers around it. Writes use apply, so they take
 * effect in memory at once and reach disk asynchronously.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationPrefs {
    public static final NotificationPrefs.PrefsAccessor INSTANCE = new NotificationPrefs.PrefsAccessor((DefaultConstructorMarker) null);

    public static long getLastUpdate(Context context) {
        return INSTANCE.getLastUpdate(context);
    }

    /**
     * Stamps the current wall-clock time in milliseconds.
     */
    public static void setLastUpdate(Context context) {
        INSTANCE.setLastUpdate(context, System.currentTimeMillis());
    }

    public static void markNewNotifications(Context context) {
        INSTANCE.markNewNotifications(context);
    }

    public static final class PrefsAccessor {
        private PrefsAccessor() {
        }

        public PrefsAccessor(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final long getLastUpdate(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Mode 0 is MODE_PRIVATE.
            SharedPreferences sharedPreferences = context.getSharedPreferences("pref_notification_center", 0);
            String lastNotificationsUpdate = "last_notifications_update";
            long lastUpdate = sharedPreferences.getLong(lastNotificationsUpdate, 0L);
            // A missing or zero value is replaced by the current time and saved, so the first read
            // starts the clock. For example, the first read returns now, and later reads return
            // that stored value until setLastUpdate overwrites it.
            if (lastUpdate == 0L) {
                lastUpdate = System.currentTimeMillis();
                sharedPreferences.edit().putLong(lastNotificationsUpdate, lastUpdate).apply();
            }
            return lastUpdate;
        }

        public final void clearNewNotifications(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences.Editor editor = context.getSharedPreferences("pref_notification_center", 0).edit();
            editor.putBoolean("has_new_notifications", false);
            editor.apply();
        }

        /**
         * Returns false when the flag was never written.
         */
        public final boolean hasNewNotifications(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            return context.getSharedPreferences("pref_notification_center", 0).getBoolean("has_new_notifications", false);
        }

        public final void markNewNotifications(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences.Editor editor = context.getSharedPreferences("pref_notification_center", 0).edit();
            editor.putBoolean("has_new_notifications", true);
            editor.apply();
        }

        public final void setLastUpdate(Context context, long lastUpdate) {
            Intrinsics.checkNotNullParameter(context, "context");
            SharedPreferences.Editor editor = context.getSharedPreferences("pref_notification_center", 0).edit();
            editor.putLong("last_notifications_update", lastUpdate);
            editor.apply();
        }

        /**
         * Mask bit 2 discards the passed time and uses the current time; for example, mask 2 with
         * 0 stores now, while mask 0 stores the given value.
         */
        public static void setLastUpdate(NotificationPrefs.PrefsAccessor managerAccessor, Context context,
                long lastUpdate, int mask, Object marker) {
            if ((mask & 2) != 0) {
                lastUpdate = System.currentTimeMillis();
            }

            managerAccessor.setLastUpdate(context, lastUpdate);
        }
    }
}
