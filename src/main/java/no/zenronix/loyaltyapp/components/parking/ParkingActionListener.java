/*
 * Declares a single callback method, onActionFinished, which takes no arguments and returns
 * nothing.
 */
package no.zenronix.loyaltyapp.components.parking;

public interface ParkingActionListener {
    void onActionFinished();
}
