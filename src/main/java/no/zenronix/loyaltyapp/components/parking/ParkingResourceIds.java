/*
 * Exposes two parking drawable resource ids, primary and secondary, as constants.
 */
package no.zenronix.loyaltyapp.components.parking;

import com.zenronix.loyaltyapp.app.R;

public final class ParkingResourceIds {
    public static final int primaryResId = R.drawable.ic_parking_primary;
    public static final int secondaryResId = R.drawable.ic_parking_secondary;
}
