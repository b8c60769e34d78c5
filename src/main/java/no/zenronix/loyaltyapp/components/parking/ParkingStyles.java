package no.zenronix.loyaltyapp.components.parking;

public final class ParkingStyles {
    public static final int alertStyleId = R.style.ParkingAlertStyle;
    public static final int dialogThemeId = R.style.AlertDialogTheme;
}
