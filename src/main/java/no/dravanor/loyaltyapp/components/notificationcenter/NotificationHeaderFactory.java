/*
 * Holder for section header rows: the adapter picks the header text and bindHeader writes it into
 * the header title view.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import android.view.View;
import android.widget.TextView;

import com.zenronix.loyaltyapp.app.R;

public final class NotificationHeaderFactory extends NotificationListItems {
    public final class HeaderViewHolder extends NotificationListItems.BaseViewHolder {
        /**
         * The string argument is ignored; text arrives only through bindHeader.
         */
        public HeaderViewHolder(View view, String string) {
            super(view);
        }

        /**
         * A null header text is shown as an empty string rather than clearing the view some other
         * way.
         */
        public final void bindHeader(final String s) {
            ((TextView)this.itemView.findViewById(R.id.header_title)).setText((CharSequence)((s == null) ? "" : s));
        }
    }
}
