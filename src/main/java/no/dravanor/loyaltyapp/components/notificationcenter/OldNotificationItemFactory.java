package no.dravanor.loyaltyapp.components.notificationcenter;

import android.view.View;
import android.widget.TextView;

import com.zenronix.loyaltyapp.app.R;

import kotlin.Pair;

import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel;

/**
 * Binds a notification from the older section to the older-row layout in the same way as the
 * recent-item holder, but using the older-row view ids. The title is hidden when null or empty.
 * The type label appears only when more than one notification type is configured. The creation
 * date is shown as day and month from the shared formatter.
 */
public final class OldNotificationItemFactory extends NotificationListItems {
    public final class OldNotificationItemViewHolder extends NotificationListItems.BaseViewHolder {
        public OldNotificationItemViewHolder(View view) {
            super(view);
        }

        /**
         * All views are rewritten each time because this holder can be reused for a different
         * notification.
         */
        public void bind(NotificationModel item, NotificationConfig config) {
            CharSequence title = item.getTitle();
            boolean titleEmpty = true;
            // The title counts as present only when it is non-null and has at least one character.
            if (title != null && title.length() != 0) {
                titleEmpty = false;
            }
            if (titleEmpty) {
                ((TextView) itemView.findViewById(R.id.notification_old_title)).setVisibility(View.GONE);
            } else {
                ((TextView) itemView.findViewById(R.id.notification_old_title)).setText(item.getTitle());
                ((TextView) itemView.findViewById(R.id.notification_old_title)).setVisibility(View.VISIBLE);
            }
            ((TextView) itemView.findViewById(R.id.notification_old_content)).setText(item.getContent());
            ((TextView) itemView.findViewById(R.id.notification_old_type)).setText(item.getType().name());
            ((TextView) itemView.findViewById(R.id.notification_old_type)).setVisibility(config.getNotificationTypes().size() > 1 ? View.VISIBLE : View.GONE);
            // A null creation date gives empty day and month texts, clearing any previous values.
            Pair<String, String> dayAndMonth = formatter.formatDayAndMonth(item.getCreatedAt());
            ((TextView) itemView.findViewById(R.id.notification_old_day)).setText(dayAndMonth.getFirst());
            ((TextView) itemView.findViewById(R.id.notification_old_month)).setText(dayAndMonth.getSecond());
        }
    }
}
