/*
 * Maps the parking layouts' view names onto R.id ids for findViewById and view binding lookups.
 * Several names are aliases of one id: the fragment container has three names, and the description
 * text, toolbar back button and toolbar title each have two. Other names that look alike are
 * distinct ids, so a view carrying one of them is not found through the other.
 */
package no.zenronix.loyaltyapp.components.parking;

import com.zenronix.loyaltyapp.app.R;

/** View ids of the parking screens. */
public final class ParkingViewIds {

    public static final int addCarButton = R.id.parking_add_car_button;

    /**
     * backButton, ib_back and toolbarBackButton are three distinct ids, so looking up one of them
     * never returns a view tagged with another.
     */
    public static final int backButton = R.id.parking_back_button;

    /**
     * This view id has the same name as the string ParkingStrings.benefitsBanner. Since both are
     * ints, mixing them up compiles but looks up the wrong resource.
     */
    public static final int benefitsBanner = R.id.parking_benefits_banner;

    public static final int benefitsList = R.id.parking_benefits_list;

    public static final int benefitsSwipeRefresh = R.id.parking_benefits_swipe_refresh;

    public static final int benefits_button = R.id.parking_benefits_button;

    public static final int bt_next = R.id.parking_bt_next;

    public static final int carColorImage = R.id.parking_car_color_image;

    public static final int carColorLayout = R.id.parking_car_color_layout;

    public static final int carColorName = R.id.parking_car_color_name;

    public static final int carMakeInput = R.id.parking_car_make_input;

    public static final int carsList = R.id.parking_cars_list;

    public static final int carsSwipeRefresh = R.id.parking_cars_swipe_refresh;

    public static final int closeButton = R.id.parking_close_button;

    public static final int colorIcon = R.id.parking_color_icon;

    public static final int colorList = R.id.parking_color_list;

    public static final int colorName = R.id.parking_color_name;

    /**
     * container, fl_car_configuration_registration_number and fragmentContainer all resolve to
     * parking_fragment_container, so each of them finds the same view.
     */
    public static final int container = R.id.parking_fragment_container;

    public static final int deleteButton = R.id.parking_delete_button;

    /**
     * descriptionText and description_text are aliases of one id.
     */
    public static final int descriptionText = R.id.parking_description_text;

    public static final int description_text = R.id.parking_description_text;

    public static final int dismissButton = R.id.parking_dismiss_button;

    public static final int emptyBenefitsLayout = R.id.parking_empty_benefits_layout;

    public static final int emptyCarsText = R.id.parking_empty_cars_text;

    /**
     * et_registration_number, registrationNumberText and textViewRegistrationNumber are three
     * separate view ids.
     */
    public static final int et_registration_number = R.id.parking_et_registration_number;

    /**
     * This also resolves to parking_fragment_container, the same id as container.
     */
    public static final int fl_car_configuration_registration_number = R.id.parking_fragment_container;

    public static final int fragmentContainer = R.id.parking_fragment_container;

    public static final int ib_back = R.id.parking_ib_back;

    public static final int imageViewCarColor = R.id.parking_image_view_car_color;

    public static final int imageViewExpirationWarning = R.id.parking_image_view_expiration_warning;

    public static final int infoButton = R.id.parking_info_button;

    public static final int infoMenuItem = R.id.parking_info_menu_item;

    public static final int notificationText = R.id.parking_notification_text;

    public static final int notificationView = R.id.parking_notification_view;

    public static final int parkingBenefitDetailsConditions = R.id.parking_benefit_details_conditions;

    public static final int parkingBenefitDetailsDescription = R.id.parking_benefit_details_description;

    public static final int parkingBenefitDetailsImage = R.id.parking_benefit_details_image;

    public static final int parkingBenefitDetailsInactiveLayout = R.id.parking_benefit_details_inactive_layout;

    public static final int parkingBenefitDetailsName = R.id.parking_benefit_details_name;

    public static final int parkingBenefitDetailsToolbar = R.id.parking_benefit_details_toolbar;

    public static final int parkingBenefitHeaderTitle = R.id.parking_benefit_header_title;

    public static final int parkingBenefitItemDescription = R.id.parking_benefit_item_description;

    public static final int parkingBenefitItemDivider = R.id.parking_benefit_item_divider;

    public static final int parkingBenefitItemImage = R.id.parking_benefit_item_image;

    public static final int parkingBenefitItemName = R.id.parking_benefit_item_name;

    /**
     * pb_progress and progressBar are distinct ids and never find the same view.
     */
    public static final int pb_progress = R.id.parking_pb_progress;

    public static final int progressBar = R.id.parking_progress_bar;

    public static final int registerButton = R.id.parking_register_button;

    public static final int registrationNumberText = R.id.parking_registration_number_text;

    public static final int saveButton = R.id.parking_save_button;

    public static final int textViewMake = R.id.parking_text_view_make;

    public static final int textViewRegistrationNumber = R.id.parking_text_view_registration_number;

    public static final int toolbar = R.id.parking_toolbar;

    /**
     * toolbarBackButton with toolbar_back, and toolbarTitle with toolbar_title, are two alias
     * pairs, while tv_title and ib_back are separate views.
     */
    public static final int toolbarBackButton = R.id.parking_toolbar_back;

    public static final int toolbarTitle = R.id.parking_toolbar_title;

    public static final int toolbar_back = R.id.parking_toolbar_back;

    public static final int toolbar_title = R.id.parking_toolbar_title;

    public static final int tv_info = R.id.parking_tv_info;

    public static final int tv_title = R.id.parking_tv_title;

    public static final int viewExpirationMarker = R.id.parking_view_expiration_marker;

    public static final int viewExpirationOverlay = R.id.parking_view_expiration_overlay;
}
