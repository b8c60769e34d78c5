/*
 * Declares the method through which ParkingPresenter passes each queued parking notification to
 * the view.
 */
package no.zenronix.loyaltyapp.components.parking;

import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification;

public interface ParkingView {
    void showEvent(ParkingNotification notification);
}
