/*
 * Gives parking code named handles on the parking drawables from the generated R class. These
 * cover the benefit placeholder, the generic car color swatches, the color picker icons in plain
 * and selected form, and one icon for each named car color. Resource lookups take these ints, so
 * the field name is only a label and the R entry on its right decides what is drawn.
 */
package no.zenronix.loyaltyapp.components.parking;

import com.zenronix.loyaltyapp.app.R;

/** Drawables of the parking screens. */
public final class DrawableRes {

    /**
     * Same drawable as parking_benefit_placeholder further down, so the two names can be used
     * interchangeably.
     */
    public static final int benefitPlaceholder = R.drawable.parking_benefit_placeholder;

    /**
     * carColorOther, carColorTinted and carColorWhite are their own drawables, separate from the
     * per-color parking_ic_parking_car_color_other and _white icons below.
     */
    public static final int carColorOther = R.drawable.parking_car_color_other;

    public static final int carColorTinted = R.drawable.parking_car_color_tinted;

    public static final int carColorWhite = R.drawable.parking_car_color_white;

    public static final int ic_car_default = R.drawable.parking_ic_car_default;

    /**
     * In each plain and Selected pair, the Selected field points to a different drawable from the
     * plain one.
     */
    public static final int iconColor = R.drawable.parking_icon_color;

    public static final int iconColorSelected = R.drawable.parking_icon_color_selected;

    public static final int iconOther = R.drawable.parking_icon_other;

    public static final int iconOtherSelected = R.drawable.parking_icon_other_selected;

    public static final int parking_benefit_placeholder = R.drawable.parking_benefit_placeholder;

    /**
     * Each car color has one icon, and its color name matches a car_add_edit_color_* string in
     * ParkingStrings. The one exception is other, whose text is named cars_add_car_color_other
     * there.
     */
    public static final int parking_ic_parking_car_color_beige = R.drawable.parking_ic_parking_car_color_beige;

    public static final int parking_ic_parking_car_color_black = R.drawable.parking_ic_parking_car_color_black;

    public static final int parking_ic_parking_car_color_blue = R.drawable.parking_ic_parking_car_color_blue;

    public static final int parking_ic_parking_car_color_brown = R.drawable.parking_ic_parking_car_color_brown;

    public static final int parking_ic_parking_car_color_gold = R.drawable.parking_ic_parking_car_color_gold;

    public static final int parking_ic_parking_car_color_green = R.drawable.parking_ic_parking_car_color_green;

    public static final int parking_ic_parking_car_color_grey = R.drawable.parking_ic_parking_car_color_grey;

    public static final int parking_ic_parking_car_color_orange = R.drawable.parking_ic_parking_car_color_orange;

    public static final int parking_ic_parking_car_color_other = R.drawable.parking_ic_parking_car_color_other;

    public static final int parking_ic_parking_car_color_pink = R.drawable.parking_ic_parking_car_color_pink;

    public static final int parking_ic_parking_car_color_red = R.drawable.parking_ic_parking_car_color_red;

    public static final int parking_ic_parking_car_color_silver = R.drawable.parking_ic_parking_car_color_silver;

    public static final int parking_ic_parking_car_color_turquoise = R.drawable.parking_ic_parking_car_color_turquoise;

    public static final int parking_ic_parking_car_color_violet = R.drawable.parking_ic_parking_car_color_violet;

    public static final int parking_ic_parking_car_color_white = R.drawable.parking_ic_parking_car_color_white;

    public static final int parking_ic_parking_car_color_yellow = R.drawable.parking_ic_parking_car_color_yellow;
}
