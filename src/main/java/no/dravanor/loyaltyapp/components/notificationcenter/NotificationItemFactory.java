/*
 * Binds a notification from the recent section to its row layout. The title row is hidden when the
 * title is null or empty. The type label is shown only when the config lists more than one
 * notification type. The creation date is split by the shared formatter into a day number and a
 * month name for two separate views.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import android.view.View;
import android.widget.TextView;

import com.zenronix.loyaltyapp.app.R;

import kotlin.Pair;

import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel;

public final class NotificationItemFactory extends NotificationListItems {
    public final class NotificationItemViewHolder extends NotificationListItems.BaseViewHolder
    {
        public NotificationItemViewHolder(final View view) {
            super(view);
        }

        /**
         * Every view is written on each bind because holders are recycled and may still show an
         * earlier notification.
         */
        public void bind(final NotificationModel notificationModel, final NotificationConfig notificationConfig) {
            final CharSequence title = notificationModel.getTitle();
            boolean hasTitle = true;
            if (title == null || title.length() == 0) {
                hasTitle = false;
            }
            if (!hasTitle) {
                ((TextView)this.itemView.findViewById(R.id.notification_title)).setVisibility(View.GONE);
            }
            else {
                ((TextView)this.itemView.findViewById(R.id.notification_title)).setText((CharSequence)notificationModel.getTitle());
                ((TextView)this.itemView.findViewById(R.id.notification_title)).setVisibility(View.VISIBLE);
            }
            ((TextView)this.itemView.findViewById(R.id.notification_content)).setText((CharSequence)notificationModel.getContent());
            ((TextView)this.itemView.findViewById(R.id.notification_type)).setText((CharSequence)notificationModel.getType().name());
            // The type label is only shown when more than one notification type exists
            ((TextView)this.itemView.findViewById(R.id.notification_type)).setVisibility((notificationConfig.getNotificationTypes().size() <= 1) ? View.GONE : View.VISIBLE);
            // A missing date yields two empty strings, so both date views are cleared rather than
            // left with stale text.
            final Pair<String, String> formatDayAndMonth = NotificationListItems.formatter.formatDayAndMonth(notificationModel.getCreatedAt());
            ((TextView)this.itemView.findViewById(R.id.notification_day)).setText((CharSequence)formatDayAndMonth.getFirst());
            ((TextView)this.itemView.findViewById(R.id.notification_month)).setText((CharSequence)formatDayAndMonth.getSecond());
        }
    }
}
