/*
 * Exposes the parking cards layout and parking menu resource ids as constants.
 */
package no.zenronix.loyaltyapp.components.parking;

import com.zenronix.loyaltyapp.app.R;

public final class ParkingLayoutIds {
    public static final int layoutId = R.layout.view_parking_cards;
    public static final int parkingMenu = R.menu.parking_menu;
}
