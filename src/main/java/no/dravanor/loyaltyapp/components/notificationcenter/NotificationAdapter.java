/*
 * Splits notifications into a section created after a cutoff seven days before construction and a
 * section of older ones, and lays them out as one RecyclerView list with a header above each
 * non-empty section. getItemCount, getItemViewType and getItemAt all derive positions from the
 * sizes of the two lists, so they must stay in step with each other and with updateItems, which
 * only appends. Binding turns a position into a view type and a notification, fills the matching
 * holder and routes clicks to the optional listener. Binding the last row also calls the
 * listener's onEndReached.
 */
package no.dravanor.loyaltyapp.components.notificationcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

import no.dravanor.loyaltyapp.components.notificationcenter.api.model.NotificationModel;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationListItems.BaseViewHolder> {
    private NotificationAdapterListener listener;
    private String newHeaderText;
    private String oldHeaderText;
    private NotificationConfig config;
    private final Date cutoffDate;
    private List<NotificationModel> newItems;
    private List<NotificationModel> oldItems;

    public NotificationAdapter(final NotificationAdapterListener listener, final String newHeaderText, final String oldHeaderText, final NotificationConfig config) {
        this.listener = listener;
        this.newHeaderText = newHeaderText;
        this.oldHeaderText = oldHeaderText;
        this.config = config;
        // Notifications created within the last seven days count as new
        java.util.Calendar instance = java.util.Calendar.getInstance();
        instance.add(5, -7);
        // The cutoff is fixed once here, so an adapter kept alive for days keeps sorting new
        // arrivals against the same moment.
        this.cutoffDate = instance.getTime();
        this.newItems = CollectionsKt.emptyList();
        this.oldItems = CollectionsKt.emptyList();
    }

    // Default-argument constructor: set bits of the mask leave the listener (1) and the header texts (2, 4) unset
    public NotificationAdapter(final NotificationAdapterListener listener, final String newHeaderText, final String oldHeaderText, final NotificationConfig config, final int mask, final kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // The config is always passed through as given; only the listener and the two header texts
        // can be defaulted to null.
        this((mask & 1) != 0 ? null : listener, (mask & 2) != 0 ? null : newHeaderText, (mask & 4) != 0 ? null : oldHeaderText, config);
    }

    // Maps an adapter position to a notification, skipping the section headers;
    // binding the last position tells the listener that the end was reached.
    private final NotificationModel getItemAt(int position) {
        if (this.getItemViewType(position) == NotificationListItems.ViewType.ITEM.ordinal() || this.getItemViewType(position) == NotificationListItems.ViewType.ITEM_OLD.ordinal()) {
            // This runs on every bind of the last row, including rebinds after scrolling back, so
            // the listener can see onEndReached more than once for the same data.
            if (position == this.getItemCount() - 1) {
                final NotificationAdapterListener listener = this.listener;
                if (listener != null) {
                    listener.onEndReached();
                }
            }
            // With new items present the layout is header at 0, new items at 1..n, second header
            // at n+1, old items from n+2; position p <= n maps to newItems[p-1], e.g. n=3, p=3
            // gives index 2.
            if (!this.newItems.isEmpty() && position <= this.newItems.size()) {
                return this.newItems.get(position - 1);
            }
            if (!this.newItems.isEmpty() && position > this.newItems.size()) {
                // Skips the first header, the n new items and the second header: with n=3,
                // position 5 gives oldItems[0].
                return this.oldItems.get(position - this.newItems.size() - 2);
            }
            if (!this.newItems.isEmpty()) {
                return null;
            }
            // With no new items there is one header at 0, so old items start at position 1.
            return this.oldItems.get(position - 1);
        }
        // Header positions have no notification and yield null, which onBindViewHolder uses to
        // skip item binding.
        return null;
    }

    /**
     * Forwards a click on a new item; with no listener set the click is ignored.
     */
    private static final void onNewItemClicked(final NotificationAdapter notificationAdapter, final NotificationModel notificationModel, final View view) {
        final NotificationAdapterListener listener = notificationAdapter.listener;
        if (listener != null) {
            listener.onNotificationClicked(notificationModel);
        }
    }

    /**
     * Same forwarding as for new items; the two handlers differ only in which holder type
     * registers them.
     */
    private static final void onOldItemClicked(final NotificationAdapter notificationAdapter, final NotificationModel notificationModel, final View view) {
        final NotificationAdapterListener listener = notificationAdapter.listener;
        if (listener != null) {
            listener.onNotificationClicked(notificationModel);
        }
    }

    public final NotificationConfig getConfig() {
        return this.config;
    }

    public final boolean hasItems() {
        // True if either section has at least one notification, i.e. whenever getItemCount is
        // non-zero.
        return !this.newItems.isEmpty() || !this.oldItems.isEmpty();
    }

    @Override
    public void onBindViewHolder(final NotificationListItems.BaseViewHolder baseViewHolder, final int position) {
        // Returns null for headers, so only item rows reach the two casts below.
        final NotificationModel itemAt = this.getItemAt(position);
        if (itemAt != null) {
            if (this.getItemViewType(position) == NotificationListItems.ViewType.ITEM.ordinal()) {
                final NotificationItemFactory.NotificationItemViewHolder notificationItemViewHolder = (NotificationItemFactory.NotificationItemViewHolder) baseViewHolder;
                notificationItemViewHolder.bind(itemAt, this.getConfig());
                // Holders are recycled, so the click listener is replaced on every bind to capture
                // the notification now shown at this position.
                notificationItemViewHolder.itemView.setOnClickListener(view -> onNewItemClicked(this, itemAt, view));
            }
            if (this.getItemViewType(position) == NotificationListItems.ViewType.ITEM_OLD.ordinal()) {
                final OldNotificationItemFactory.OldNotificationItemViewHolder oldNotificationItemViewHolder = (OldNotificationItemFactory.OldNotificationItemViewHolder) baseViewHolder;
                oldNotificationItemViewHolder.bind(itemAt, this.getConfig());
                oldNotificationItemViewHolder.itemView.setOnClickListener(view -> onOldItemClicked(this, itemAt, view));
            }
        }
        if (this.getItemViewType(position) == NotificationListItems.ViewType.HEADER.ordinal()) {
            String headerText;
            // Position 0 gets the new header only when new items exist; otherwise the single
            // header at 0, and the header at n+1, both show the old header text.
            if (position == 0 && !this.newItems.isEmpty()) {
                headerText = this.newHeaderText;
            }
            else {
                headerText = this.oldHeaderText;
            }
            ((NotificationHeaderFactory.HeaderViewHolder) baseViewHolder).bindHeader(headerText);
        }
    }

    @Override
    public NotificationListItems.BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewTypeOrdinal) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type handed in is the enum ordinal returned by getItemViewType, so it indexes
        // values() directly and the enum order must not change.
        final NotificationListItems.ViewType viewType = NotificationListItems.ViewType.values()[viewTypeOrdinal];
        final View view = inflater.inflate(viewType.getLayoutResId(), parent, false);
        NotificationListItems.BaseViewHolder baseViewHolder;
        switch (viewType) {
            default: {
                throw new NoWhenBranchMatchedException();
            }
            case ITEM_OLD: {
                baseViewHolder = new OldNotificationItemFactory().new OldNotificationItemViewHolder(view);
                break;
            }
            case ITEM: {
                baseViewHolder = new NotificationItemFactory().new NotificationItemViewHolder(view);
                break;
            }
            case HEADER: {
                // The string argument is not used by the header holder; its text is set later in
                // bindHeader.
                baseViewHolder = new NotificationHeaderFactory().new HeaderViewHolder(view, "");
                break;
            }
        }
        return baseViewHolder;
    }

    /**
     * Appends to the existing sections rather than replacing them, so calling it twice with the
     * same list duplicates those notifications.
     */
    public final void updateItems(final List<NotificationModel> list) {
        final Collection<NotificationModel> olderItems = new ArrayList<>();
        for (final NotificationModel notificationModel : list) {
            // A notification with no creation date fails both tests and lands in neither section.
            final Date createdAt = notificationModel.getCreatedAt();
            boolean isOld = false;
            if (createdAt != null) {
                isOld = createdAt.before(this.cutoffDate);
            }
            if (isOld) {
                olderItems.add(notificationModel);
            }
        }
        final Collection<NotificationModel> newerItems = new ArrayList<>();
        for (final NotificationModel notificationModel : list) {
            final Date createdAt = notificationModel.getCreatedAt();
            boolean isNew = false;
            if (createdAt != null) {
                // A date exactly equal to the cutoff is neither before nor after it, so such a
                // notification is also dropped.
                isNew = createdAt.after(this.cutoffDate);
            }
            if (isNew) {
                newerItems.add(notificationModel);
            }
        }
        // New lists are built instead of mutating the old ones; no RecyclerView change
        // notification is issued in this method.
        this.newItems = CollectionsKt.plus(this.newItems, newerItems);
        this.oldItems = CollectionsKt.plus(this.oldItems, olderItems);
    }

    public final void setListener(final NotificationAdapterListener listener) {
        this.listener = listener;
    }

    public final void setNewHeaderText(final String newHeaderText) {
        this.newHeaderText = newHeaderText;
    }

    public final void setOldHeaderText(final String oldHeaderText) {
        this.oldHeaderText = oldHeaderText;
    }

    // Items plus one header per non-empty section
    @Override
    public int getItemCount() {
        // Example: 3 new and 2 old items give 5 + 2 headers = 7 rows; 0 new and 2 old give 3; both
        // empty give 0.
        int count = this.newItems.size() + this.oldItems.size();
        if (!this.newItems.isEmpty() && !this.oldItems.isEmpty()) {
            count += 2;
        }
        else if (!this.newItems.isEmpty() || !this.oldItems.isEmpty()) {
            ++count;
        }
        return count;
    }

    @Override
    public int getItemViewType(final int position) {
        NotificationListItems.ViewType viewType;
        // Header rows are position 0 and, when new items exist, position n+1; with n=3 that is
        // positions 0 and 4.
        if (position != 0 && (this.newItems.isEmpty() || position != this.newItems.size() + 1)) {
            // Positions 1..n are new items; every other non-header position, including all rows
            // after a lone header when the new section is empty, is an old item.
            if (position > 0 && !this.newItems.isEmpty() && position <= this.newItems.size()) {
                viewType = NotificationListItems.ViewType.ITEM;
            }
            else {
                viewType = NotificationListItems.ViewType.ITEM_OLD;
            }
        }
        else {
            viewType = NotificationListItems.ViewType.HEADER;
        }
        return viewType.ordinal();
    }

    /**
     * Implemented by the screen hosting the list; the adapter tolerates it being absent.
     */
    public interface NotificationAdapterListener
    {
        /**
         * Called while binding the final row.
         */
        void onEndReached();

        /**
         * Receives the notification shown in the tapped row, from either section.
         */
        void onNotificationClicked(final NotificationModel notification);
    }
}
