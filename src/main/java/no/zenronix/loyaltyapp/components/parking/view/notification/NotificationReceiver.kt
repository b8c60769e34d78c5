/*
 * Forwards a parking notification carried in a broadcast to the listener given at construction.
 */
package no.zenronix.loyaltyapp.components.parking.view.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification

class NotificationReceiver(private val listener: NotificationListener) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The extra must hold a ParkingNotification; a missing intent or extra makes this non-null
        // cast throw.
        val notification = intent?.extras?.getSerializable("PARKING_NOTIFICATION_DATA_INTENT_KEY") as ParkingNotification
        listener.onNotificationSelected(notification)
    }
}
