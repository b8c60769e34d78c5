/*
 * Maps the parking screens' text names onto R.string ids. Every id is parking-prefixed. Several
 * groups look alike but point to separate resources, so changing the wording in one group does not
 * change the other. A few names are true aliases of one string. Context.getString resolves these
 * ids, and some of them also take format arguments.
 */
package no.zenronix.loyaltyapp.components.parking;

import com.zenronix.loyaltyapp.app.R;

/** Texts of the parking screens. */
public final class ParkingStrings {

    public static final int addCar = R.string.parking_add_car;

    /**
     * This is a string id that shares its name with ParkingViewIds.benefitsBanner, which is a view
     * id. Both are ints, so passing one where the other is expected still compiles but finds the
     * wrong resource.
     */
    public static final int benefitsBanner = R.string.parking_benefits_banner;

    public static final int benefitsDialogDismiss = R.string.parking_benefits_dialog_dismiss;

    public static final int benefitsDialogMessage = R.string.parking_benefits_dialog_message;

    public static final int benefitsDialogShowInfo = R.string.parking_benefits_dialog_show_info;

    public static final int benefitsDialogTitle = R.string.parking_benefits_dialog_title;

    public static final int benefitsTitle = R.string.parking_benefits_title;

    public static final int carRegistrationError = R.string.parking_car_registration_error;

    /**
     * There are fifteen named colors, and with cars_add_car_color_other below that makes one for
     * each parking_ic_parking_car_color_* drawable. A new color in the picker needs both a string
     * here and a drawable in DrawableRes.
     */
    public static final int car_add_edit_color_beige = R.string.parking_car_add_edit_color_beige;

    public static final int car_add_edit_color_black = R.string.parking_car_add_edit_color_black;

    public static final int car_add_edit_color_blue = R.string.parking_car_add_edit_color_blue;

    public static final int car_add_edit_color_brown = R.string.parking_car_add_edit_color_brown;

    public static final int car_add_edit_color_gold = R.string.parking_car_add_edit_color_gold;

    public static final int car_add_edit_color_green = R.string.parking_car_add_edit_color_green;

    public static final int car_add_edit_color_grey = R.string.parking_car_add_edit_color_grey;

    public static final int car_add_edit_color_orange = R.string.parking_car_add_edit_color_orange;

    public static final int car_add_edit_color_pink = R.string.parking_car_add_edit_color_pink;

    public static final int car_add_edit_color_red = R.string.parking_car_add_edit_color_red;

    public static final int car_add_edit_color_silver = R.string.parking_car_add_edit_color_silver;

    public static final int car_add_edit_color_turquoise = R.string.parking_car_add_edit_color_turquoise;

    public static final int car_add_edit_color_violet = R.string.parking_car_add_edit_color_violet;

    public static final int car_add_edit_color_white = R.string.parking_car_add_edit_color_white;

    public static final int car_add_edit_color_yellow = R.string.parking_car_add_edit_color_yellow;

    /**
     * car_expired_* and expiredDialog* point to different string resources, so the texts of one
     * expired-car dialog can change without affecting the other.
     */
    public static final int car_expired_delete = R.string.parking_car_expired_delete;

    public static final int car_expired_message = R.string.parking_car_expired_message;

    public static final int car_expired_renew = R.string.parking_car_expired_renew;

    public static final int car_expired_title = R.string.parking_car_expired_title;

    /**
     * car_expiring_* and renewalDialog* are likewise two separate sets for the expiring-car
     * prompt. The dismiss action is named cancel in one set and later in the other.
     */
    public static final int car_expiring_cancel = R.string.parking_car_expiring_cancel;

    public static final int car_expiring_message = R.string.parking_car_expiring_message;

    public static final int car_expiring_renew = R.string.parking_car_expiring_renew;

    public static final int car_expiring_title = R.string.parking_car_expiring_title;

    public static final int cars_add_car_color_other = R.string.parking_cars_add_car_color_other;

    public static final int cars_no_car_found_title = R.string.parking_cars_no_car_found_title;

    public static final int deleteCar = R.string.parking_delete_car;

    public static final int deleteDialogCancel = R.string.parking_delete_dialog_cancel;

    public static final int deleteDialogConfirm = R.string.parking_delete_dialog_confirm;

    public static final int deleteDialogMessage = R.string.parking_delete_dialog_message;

    public static final int deleteDialogTitle = R.string.parking_delete_dialog_title;

    /**
     * delete_car_* and deleteDialog* are two separate sets for the delete confirmation, and
     * deleteCar above is yet another resource.
     */
    public static final int delete_car_cancel = R.string.parking_delete_car_cancel;

    public static final int delete_car_confirm = R.string.parking_delete_car_confirm;

    public static final int delete_car_message = R.string.parking_delete_car_message;

    public static final int delete_car_title = R.string.parking_delete_car_title;

    public static final int editCarTitle = R.string.parking_edit_car_title;

    public static final int expiredDialogDelete = R.string.parking_expired_dialog_delete;

    public static final int expiredDialogMessage = R.string.parking_expired_dialog_message;

    public static final int expiredDialogRenew = R.string.parking_expired_dialog_renew;

    public static final int expiredDialogTitle = R.string.parking_expired_dialog_title;

    /**
     * global_cancel and global_ok point to the parking_global_* strings, which are distinct from
     * the parking_ok resource behind ok and okButton.
     */
    public static final int global_cancel = R.string.parking_global_cancel;

    public static final int global_ok = R.string.parking_global_ok;

    public static final int label_error_already_registered = R.string.parking_label_error_already_registered;

    public static final int label_error_empty_registration = R.string.parking_label_error_empty_registration;

    public static final int label_error_generic = R.string.parking_label_error_generic;

    public static final int label_error_validation_registration = R.string.parking_label_error_validation_registration;

    public static final int noCars = R.string.parking_no_cars;

    /**
     * These four ids are the messageRes values of NotificationType's CREATE, UPDATE, RENEW and
     * DELETE. ParkingNotification.getMessage passes the car's registration number to getString as
     * the only format argument, so each of these texts reads it as its first argument.
     */
    public static final int notificationCarCreated = R.string.parking_notification_car_created;

    public static final int notificationCarDeleted = R.string.parking_notification_car_deleted;

    public static final int notificationCarRenewed = R.string.parking_notification_car_renewed;

    public static final int notificationCarUpdated = R.string.parking_notification_car_updated;

    /**
     * ok and okButton are aliases of the same parking_ok string.
     */
    public static final int ok = R.string.parking_ok;

    public static final int okButton = R.string.parking_ok;

    public static final int parkingTitle = R.string.parking_title;

    public static final int parking_benefit_details_title = R.string.parking_benefit_details_title;

    public static final int parking_benefits_header_active = R.string.parking_benefits_header_active;

    public static final int parking_benefits_header_inactive = R.string.parking_benefits_header_inactive;

    public static final int parking_info_title = R.string.parking_info_title;

    public static final int receipt_dialog_page_9_positive_btn = R.string.parking_receipt_dialog_page_9_positive_btn;

    public static final int registrationInfo = R.string.parking_registration_info;

    public static final int renewalDialogLater = R.string.parking_renewal_dialog_later;

    public static final int renewalDialogMessage = R.string.parking_renewal_dialog_message;

    public static final int renewalDialogRenew = R.string.parking_renewal_dialog_renew;

    public static final int renewalDialogTitle = R.string.parking_renewal_dialog_title;

    public static final int saveCar = R.string.parking_save_car;

    public static final int title_step_1 = R.string.parking_title_step_1;
}
