/*
 * A self-contained notification strip. Its XML constructor builds its own adapter over an empty
 * list and sets a vertical linear layout. showNotification makes the view visible and adds the
 * notification at the top. The adapter's empty-list callback sets the view to GONE, so it
 * disappears when the last notification is dismissed.
 */
package no.zenronix.loyaltyapp.components.parking.view.notification;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.ArrayList;

import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification;

public final class ParkingNotificationCustomRecyclerView extends RecyclerView
{
    private final NotificationAdapter adapter;

    public ParkingNotificationCustomRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Context adapterContext = this.getContext();
        // The view hides itself once the last notification has been removed
        this.adapter = new NotificationAdapter(adapterContext, () -> {
            hideView();
            return Unit.INSTANCE;
        }, new ArrayList<>());
        this.adapter.setHasStableIds(true);
        Context layoutContext = this.getContext();
        this.setLayoutManager(new LinearLayoutManager(layoutContext));
        this.setAdapter(this.adapter);
    }

    public final void showNotification(ParkingNotification notification)
    {
        // Visibility is set before inserting, so a strip hidden by an earlier empty list reappears
        // with the new item.
        this.setVisibility(View.VISIBLE);
        this.adapter.addNotification(notification);
    }

    private final void hideView()
    {
        this.setVisibility(View.GONE);
    }
}
