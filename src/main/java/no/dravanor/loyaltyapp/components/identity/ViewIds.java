/*
 * Gathers the view ids of the identity screens under one class, each constant copying an R.id
 * value. Most constant names drop the identity_ prefix of their resource. Several pairs of names
 * point to the same id, so code using either spelling finds the same view.
 */
package no.dravanor.loyaltyapp.components.identity;

import com.zenronix.loyaltyapp.app.R;

/** View id constants of the identity screens. */
public final class ViewIds {

    /**
     * Constants run in alphabetical order down to toolbar. The date picker ids are added after it.
     */
    public static final int background_layout = R.id.identity_background_layout;

    public static final int birth_year_picker = R.id.identity_birth_year_picker;

    public static final int cancelButton = R.id.identity_cancel_button;

    public static final int checkBox = R.id.identity_check_box;

    public static final int choiceDescription = R.id.identity_choice_description;

    public static final int choiceGroup = R.id.identity_choice_group;

    public static final int choiceInfo = R.id.identity_choice_info;

    public static final int choiceLabel = R.id.identity_choice_label;

    public static final int confirm_button = R.id.identity_confirm_button;

    public static final int consent_cancel = R.id.identity_consent_cancel;

    public static final int consent_content = R.id.identity_consent_content;

    public static final int consent_description = R.id.identity_consent_description;

    public static final int consent_description_only = R.id.identity_consent_description_only;

    public static final int consent_info = R.id.identity_consent_info;

    public static final int consent_no = R.id.identity_consent_no;

    public static final int consent_progress = R.id.identity_consent_progress;

    public static final int consent_save = R.id.identity_consent_save;

    public static final int consent_title = R.id.identity_consent_title;

    public static final int consent_value = R.id.identity_consent_value;

    public static final int consent_yes = R.id.identity_consent_yes;

    public static final int consents_continue = R.id.identity_consents_continue;

    /**
     * This is the only id here whose resource lacks the identity_ prefix.
     */
    public static final int consents_pager = R.id.consents_pager;

    public static final int container = R.id.identity_container;

    public static final int content = R.id.identity_content;

    public static final int contentLayout = R.id.identity_content_layout;

    public static final int content_container = R.id.identity_content_container;

    public static final int continueButton = R.id.identity_continue_button;

    public static final int countryCodeSpinner = R.id.identity_country_code_spinner;

    public static final int country_flag = R.id.identity_country_flag;

    public static final int country_label = R.id.identity_country_label;

    public static final int datePickerContainer = R.id.identity_date_picker_container;

    /**
     * The licence plate ids keep the repeated identity in their constant names:
     * edit_identity_license_plate_text_input maps to
     * identity_edit_identity_license_plate_text_input.
     */
    public static final int edit_identity_license_plate_text_input = R.id.identity_edit_identity_license_plate_text_input;

    public static final int emailInput = R.id.identity_email_input;

    public static final int email_description = R.id.identity_email_description;

    public static final int error_text = R.id.identity_error_text;

    /**
     * The field ids share one prefix and name a container, a hint icon, an icon, an input, a label
     * and a text, each a different id.
     */
    public static final int fieldContainer = R.id.identity_field_container;

    public static final int fieldHintIcon = R.id.identity_field_hint_icon;

    public static final int fieldIcon = R.id.identity_field_icon;

    public static final int fieldInput = R.id.identity_field_input;

    public static final int fieldLabel = R.id.identity_field_label;

    public static final int fieldText = R.id.identity_field_text;

    public static final int fields_container = R.id.identity_fields_container;

    public static final int firstOption = R.id.identity_first_option;

    public static final int flagImage = R.id.identity_flag_image;

    public static final int footerButton = R.id.identity_footer_button;

    public static final int formContainer = R.id.identity_form_container;

    public static final int fragmentContainer = R.id.identity_fragment_container;

    public static final int guest_container = R.id.identity_guest_container;

    public static final int guest_text = R.id.identity_guest_text;

    public static final int image_identity_license_plate_delete = R.id.identity_image_identity_license_plate_delete;

    public static final int image_identity_license_plate_remove = R.id.identity_image_identity_license_plate_remove;

    public static final int interestCheckbox = R.id.identity_interest_checkbox;

    public static final int interestsList = R.id.identity_interests_list;

    public static final int languageLabel = R.id.identity_language_label;

    public static final int languageSpinner = R.id.identity_language_spinner;

    public static final int layout_identity_license_plate_next_item = R.id.identity_layout_identity_license_plate_next_item;

    public static final int login_button = R.id.identity_login_button;

    public static final int magicLinkButton = R.id.identity_magic_link_button;

    public static final int msisdnInput = R.id.identity_msisdn_input;

    public static final int msisdnLayout = R.id.identity_msisdn_layout;

    public static final int navigation_profile = R.id.identity_navigation_profile;

    public static final int next_button = R.id.identity_next_button;

    /**
     * password, passwordInput and passwordLayout are three distinct ids, and repeatPassword
     * further down is a fourth.
     */
    public static final int password = R.id.identity_password;

    public static final int passwordInput = R.id.identity_password_input;

    public static final int passwordLayout = R.id.identity_password_layout;

    public static final int picker_add = R.id.identity_picker_add;

    public static final int picker_arrow = R.id.identity_picker_arrow;

    public static final int picker_item_label = R.id.identity_picker_item_label;

    public static final int picker_item_remove = R.id.identity_picker_item_remove;

    public static final int picker_items = R.id.identity_picker_items;

    public static final int picker_label = R.id.identity_picker_label;

    public static final int profileHeaderText = R.id.identity_profile_header_text;

    public static final int profile_update_pager = R.id.identity_profile_update_pager;

    /**
     * progress, progressLayout and progress_bar are three separate ids. consent_progress and
     * registrationProgress are two more.
     */
    public static final int progress = R.id.identity_progress;

    public static final int progressLayout = R.id.identity_progress_layout;

    public static final int progress_bar = R.id.identity_progress_bar;

    public static final int registrationContainer = R.id.identity_registration_container;

    public static final int registrationForm = R.id.identity_registration_form;

    public static final int registrationProgress = R.id.identity_registration_progress;

    public static final int registrationScroll = R.id.identity_registration_scroll;

    public static final int registrationSubmit = R.id.identity_registration_submit;

    public static final int repeatPassword = R.id.identity_repeat_password;

    public static final int rootLayout = R.id.identity_root_layout;

    public static final int saveButton = R.id.identity_save_button;

    public static final int scrollView = R.id.identity_scroll_view;

    public static final int secondOption = R.id.identity_second_option;

    public static final int selection_list = R.id.identity_selection_list;

    public static final int send_button = R.id.identity_send_button;

    /**
     * skipButton and skip_button are two names for the same id, identity_skip_button.
     */
    public static final int skipButton = R.id.identity_skip_button;

    public static final int skip_button = R.id.identity_skip_button;

    public static final int start_button = R.id.identity_start_button;

    /**
     * submitButton and submit_button both resolve to identity_submit_button.
     */
    public static final int submitButton = R.id.identity_submit_button;

    public static final int submit_button = R.id.identity_submit_button;

    public static final int subtitle_text = R.id.identity_subtitle_text;

    public static final int terms_accept_button = R.id.identity_terms_accept_button;

    public static final int terms_web_view = R.id.identity_terms_web_view;

    public static final int text_identity_license_plate = R.id.identity_text_identity_license_plate;

    public static final int toolbar = R.id.identity_toolbar;

    /**
     * Date picker ids for cancel, submit, title, top bar and wheels. They are kept together after
     * toolbar, outside the alphabetical order.
     */
    public static final int datePickerCancel = R.id.identity_date_picker_cancel;

    public static final int datePickerSubmit = R.id.identity_date_picker_submit;

    public static final int datePickerTitle = R.id.identity_date_picker_title;

    public static final int datePickerTopBar = R.id.identity_date_picker_top_bar;

    public static final int datePickerWheels = R.id.identity_date_picker_wheels;

    /**
     * The constructor is private because the class only holds constants.
     */
    private ViewIds() {
    }
}
