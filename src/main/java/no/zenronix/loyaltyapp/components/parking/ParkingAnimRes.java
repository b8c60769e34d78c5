package no.zenronix.loyaltyapp.components.parking;

import com.zenronix.loyaltyapp.app.R;

/** Animations of the parking notifications. */
public final class ParkingAnimRes {

    public static final int fadeOut = R.anim.parking_fade_out;
}
