/*
 * Shared parts for the notification list: a static date formatter backed by one static Calendar,
 * the enum of row view types with their layouts, and the common holder base class. The adapter
 * uses ViewType ordinals as RecyclerView view types. The item holders call the formatter during
 * binding.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenronix.loyaltyapp.app.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.Pair;

public abstract class NotificationListItems {
    public static final NotificationDateFormatter formatter;
    /**
     * One Calendar instance is reused by every formatting call, so each call sets its time before
     * reading from it.
     */
    private static final Calendar calendar;

    public static final Calendar getCalendar() {
        return NotificationListItems.calendar;
    }

    static {
        formatter = new NotificationDateFormatter();
        final Calendar instance = Calendar.getInstance();
        calendar = instance;
    }

    public static final class NotificationDateFormatter
    {
        private NotificationDateFormatter() {
        }

        // Two-digit day of month and short month name; empty strings for a missing date
        public final Pair<String, String> formatDayAndMonth(final Date date) {
            if (date == null) {
                return new Pair<String, String>("", "");
            }
            getCalendar().setTime(date);
            final String day = String.format("%02d", Arrays.copyOf(new Object[] { getCalendar().get(5) }, 1));
            // getDisplayName may return null, in which case the month becomes an empty string.
            final String displayName = getCalendar().getDisplayName(2, 1, Locale.getDefault());
            String monthName = "";
            if (displayName != null) {
                monthName = displayName;
            }
            return new Pair<String, String>(day, monthName);
        }
    }

    /**
     * Declaration order fixes the ordinals the adapter returns and decodes with values(), so
     * reordering constants would pair rows with the wrong holders.
     */
    public enum ViewType
    {
        HEADER(R.layout.notification_header),
        ITEM(R.layout.notification_item),
        ITEM_OLD(R.layout.notification_item_old);

        private final int layoutResId;

        private ViewType(final int layoutResId) {
            this.layoutResId = layoutResId;
        }

        public final int getLayoutResId() {
            return this.layoutResId;
        }
    }

    /**
     * Common supertype that lets the adapter hold header, new and old rows in one RecyclerView
     * type.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder
    {
        public BaseViewHolder(final View view) {
            super(view);
        }
    }
}
