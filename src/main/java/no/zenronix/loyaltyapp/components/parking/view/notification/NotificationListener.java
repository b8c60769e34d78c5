/*
 * Receives the parking notification a user selects.
 */
package no.zenronix.loyaltyapp.components.parking.view.notification;

import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification;

public interface NotificationListener {
    void onNotificationSelected(ParkingNotification notification);
}
