/*
 * Maps the parking screens' layout names, covering the activity, its fragments, the color picker
 * dialog and the list rows for benefits, cars, colors and notifications, onto R.layout ids. Unlike
 * the other parking resource classes, every field here points to a different layout, so no name is
 * an alias. camelCase and snake_case names sit side by side, and both kinds are plain ids.
 */
package no.zenronix.loyaltyapp.components.parking;

import com.zenronix.loyaltyapp.app.R;

/** Layouts of the parking screens. */
public final class ParkingLayouts {

    public static final int activityParking = R.layout.parking_activity;

    public static final int benefitHeader = R.layout.parking_item_benefit_header;

    public static final int benefitItem = R.layout.parking_item_benefit;

    public static final int dialogColorPicker = R.layout.parking_dialog_color_picker;

    public static final int fragmentBenefits = R.layout.parking_fragment_benefits;

    public static final int fragmentEditCar = R.layout.parking_fragment_edit_car;

    public static final int fragmentRegisterCar = R.layout.parking_fragment_register_car;

    public static final int fragment_parking_benefit_details = R.layout.parking_fragment_benefit_details;

    public static final int fragment_parking_info = R.layout.parking_fragment_info;

    public static final int fragment_parking_registration = R.layout.parking_fragment_registration;

    public static final int itemColor = R.layout.parking_item_color;

    public static final int item_car = R.layout.parking_item_car;

    public static final int notificationItem = R.layout.parking_item_notification;
}
