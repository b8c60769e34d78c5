package no.zenronix.loyaltyapp.components.parking;

public final class ParkingLayoutIds {
    public static final int layoutId = R.layout.view_parking_cards;
}
