/*
 * Maps car color names to display resources and looks colors up by name. The Companion singleton
 * holds three independent functions: findCarColor searches a CarColors set, colorCode picks an
 * icon drawable id, and colorLabelRes picks a string resource id. Both mappings match names
 * exactly and case-sensitively against the same fifteen lowercase names, but they handle any other
 * name differently.
 */
package no.zenronix.loyaltyapp.components.parking.mapping;

import java.util.Objects;

import no.zenronix.loyaltyapp.components.parking.DrawableRes;
import no.zenronix.loyaltyapp.components.parking.ParkingStrings;
import no.zenronix.loyaltyapp.components.parking.colors.CarColor;
import no.zenronix.loyaltyapp.components.parking.colors.CarColors;

public final class CarColorUtils {
    /**
     * Single shared instance; callers reach the functions through CarColorUtils.Companion.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}

        /**
         * Returns the first color whose getName() equals name, or null if none matches.
         * Objects.equals lets a null name match a color whose name is null. carColors and its
         * array must be non-null, or a NullPointerException is thrown.
         */
        public final CarColor findCarColor(String name, CarColors carColors) {
            CarColor[] colors = carColors.getColors();
            // Scans in array order, so when several colors share a name, the order of getColors()
            // decides which one is returned.
            for (int i = 0; i < colors.length; i++) {
                CarColor color = colors[i];
                if (Objects.equals(color.getName(), name)) {
                    return color;
                }
            }
            return null;
        }

        /**
         * A null name throws NullPointerException because a String switch calls hashCode. Any name
         * outside the fifteen listed falls to the generic other icon, including "other" and
         * differently cased names such as "White".
         */
        public final int colorCode(String name) {
            switch (name) {
                case "white":
                    return DrawableRes.parking_ic_parking_car_color_white;
                case "black":
                    return DrawableRes.parking_ic_parking_car_color_black;
                case "blue":
                    return DrawableRes.parking_ic_parking_car_color_blue;
                case "brown":
                    return DrawableRes.parking_ic_parking_car_color_brown;
                case "gold":
                    return DrawableRes.parking_ic_parking_car_color_gold;
                case "green":
                    return DrawableRes.parking_ic_parking_car_color_green;
                case "grey":
                    return DrawableRes.parking_ic_parking_car_color_grey;
                case "orange":
                    return DrawableRes.parking_ic_parking_car_color_orange;
                case "pink":
                    return DrawableRes.parking_ic_parking_car_color_pink;
                case "red":
                    return DrawableRes.parking_ic_parking_car_color_red;
                case "silver":
                    return DrawableRes.parking_ic_parking_car_color_silver;
                case "turquoise":
                    return DrawableRes.parking_ic_parking_car_color_turquoise;
                case "violet":
                    return DrawableRes.parking_ic_parking_car_color_violet;
                case "yellow":
                    return DrawableRes.parking_ic_parking_car_color_yellow;
                case "beige":
                    return DrawableRes.parking_ic_parking_car_color_beige;
                default:
                    return DrawableRes.parking_ic_parking_car_color_other;
            }
        }

        /**
         * Uses the same names as colorCode, but "other" has its own label here. Any other unlisted
         * name, such as "White", returns cars_no_car_found_title instead of a color label. A null
         * name throws NullPointerException.
         */
        public final int colorLabelRes(String name) {
            switch (name) {
                case "white":
                    return ParkingStrings.car_add_edit_color_white;
                case "black":
                    return ParkingStrings.car_add_edit_color_black;
                case "blue":
                    return ParkingStrings.car_add_edit_color_blue;
                case "brown":
                    return ParkingStrings.car_add_edit_color_brown;
                case "gold":
                    return ParkingStrings.car_add_edit_color_gold;
                case "green":
                    return ParkingStrings.car_add_edit_color_green;
                case "grey":
                    return ParkingStrings.car_add_edit_color_grey;
                case "orange":
                    return ParkingStrings.car_add_edit_color_orange;
                case "pink":
                    return ParkingStrings.car_add_edit_color_pink;
                case "red":
                    return ParkingStrings.car_add_edit_color_red;
                case "silver":
                    return ParkingStrings.car_add_edit_color_silver;
                case "turquoise":
                    return ParkingStrings.car_add_edit_color_turquoise;
                case "violet":
                    return ParkingStrings.car_add_edit_color_violet;
                case "yellow":
                    return ParkingStrings.car_add_edit_color_yellow;
                case "beige":
                    return ParkingStrings.car_add_edit_color_beige;
                case "other":
                    return ParkingStrings.cars_add_car_color_other;
                default:
                    return ParkingStrings.cars_no_car_found_title;
            }
        }
    }
}
