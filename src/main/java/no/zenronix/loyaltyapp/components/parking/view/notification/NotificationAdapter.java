/*
 * Shows parking notifications in a RecyclerView, newest first. Each one is removed when its
 * dismiss button is tapped or five seconds after it is bound. Dismissal plays a fade-out on the
 * row, then on the main thread looks up the notification's current index under the lock, removes
 * it and notifies the adapter. When that removal empties the list, emptyListListener runs. The
 * list passed to the constructor is changed in place, so it must be mutable.
 */
package no.zenronix.loyaltyapp.components.parking.view.notification;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import java.util.List;

import no.zenronix.loyaltyapp.components.parking.ParkingAnimRes;
import no.zenronix.loyaltyapp.components.parking.ParkingLayouts;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification;

public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder>
{
    /**
     * The caller's own list; addNotification and removeAfterAnimation change it directly.
     */
    private volatile List<ParkingNotification> notifications;
    private final Context context;
    /**
     * Runs each time a removal leaves the list empty, while the lock is held.
     */
    private final kotlin.jvm.functions.Function0<Unit> emptyListListener;
    // Guards removal of notifications from the list
    private final Object lock;

    public final void addNotification(ParkingNotification notification)
    {
        this.notifications.add(0, notification);
        // Notifying only position 0 lets the new row animate in without rebinding the others.
        this.notifyItemInserted(0);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position)
    {
        // Called on every bind, including when a recycled row is bound again, and each call starts
        // a new auto-dismiss timer.
        holder.bind(this.context, this.notifications.get(position));
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(this.context).inflate(ParkingLayouts.notificationItem, parent, false);
        return new NotificationViewHolder(itemView);
    }

    @Override
    public int getItemCount()
    {
        return this.notifications.size();
    }

    public NotificationAdapter(Context context, kotlin.jvm.functions.Function0<Unit> emptyListListener, List<ParkingNotification> notifications)
    {
        super();
        this.context = context;
        this.emptyListListener = emptyListListener;
        this.notifications = notifications;
        this.lock = new Object();
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder
    {
        public NotificationViewHolder(View itemView)
        {
            super(itemView);
        }

        public final void bind(final Context context, final ParkingNotification notification)
        {
            TextView messageView = (TextView)this.itemView.findViewById(ParkingViewIds.notificationText);
            messageView.setText(notification.getMessage(context));
            ((ImageView)this.itemView.findViewById(ParkingViewIds.dismissButton)).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public final void onClick(View view)
                {
                    onDismissClick(notification, view);
                }
            });
            this.scheduleAutoDismiss(notification);
        }

        /**
         * Dismisses the notification after five seconds unless it is already gone.
         */
        private final void scheduleAutoDismiss(final ParkingNotification notification)
        {
            Handler handler = new Handler(Looper.getMainLooper());
            // The handler posts to the main looper, so the check and the dismissal run on the UI
            // thread.
            handler.postDelayed(() -> autoDismissIfPresent(notification), 5000L);
        }

        private void onDismissClick(ParkingNotification notification, View view)
        {
            this.dismissNotification(notification);
        }

        private void autoDismissIfPresent(ParkingNotification notification)
        {
            // Skips notifications already removed by a tap or an earlier timer, so extra timers
            // from rebinding do nothing.
            if(notifications.contains(notification))
                this.dismissNotification(notification);

        }

        private final void dismissNotification(final ParkingNotification notification)
        {
            Animation animation = AnimationUtils.loadAnimation(context, ParkingAnimRes.fadeOut);
            itemView.startAnimation(animation);
            Handler handler = new Handler(Looper.getMainLooper());

            // Removes the item shortly before the fade-out animation ends
            Runnable removeRunnable = new Runnable()
            {
                @Override
                public void run() {
                    removeAfterAnimation(notification);
                }
            };

            // The delay is the fade duration minus 200 ms, so a 600 ms fade removes the row after
            // 400 ms.
            handler.postDelayed(removeRunnable, animation.getDuration() - (long)200);

        }

        private void removeAfterAnimation(ParkingNotification notification)
        {
            NotificationAdapter adapter = NotificationAdapter.this;
            synchronized (adapter.lock)
            {
                // The index is looked up now rather than taken from the bound position, since
                // inserts and removals during the delay may have shifted it; -1 means another
                // dismissal already removed the item.
                int index = adapter.notifications.indexOf(notification);
                if (index == -1)
                    return;
                adapter.notifications.remove(index);
                adapter.notifyItemRemoved(index);

                if(adapter.notifications.isEmpty())
                {
                    adapter.emptyListListener.invoke();
                }
            }
        }
    }
}
