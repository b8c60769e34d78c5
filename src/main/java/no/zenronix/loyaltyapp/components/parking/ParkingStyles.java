/*
 * Holds style resource ids for parking dialogs; ParkingCarsController builds all its alerts with
 * alertStyleId.
 */
package no.zenronix.loyaltyapp.components.parking;

import com.zenronix.loyaltyapp.app.R;

public final class ParkingStyles {
    public static final int alertStyleId = R.style.ParkingAlertStyle;
    public static final int dialogThemeId = R.style.AlertDialogTheme;
    public static final int bottomSheetDialogTheme = R.style.ParkingBottomSheetDialogTheme;
}
