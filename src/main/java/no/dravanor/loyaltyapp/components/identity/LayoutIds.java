/*
 * Gathers the layout resource ids used by the identity screens under one class. The constants
 * cover several resource prefixes: identity_ for form fields and pickers, login_ for login and
 * magic-link screens, reg_ for registration, profile_ for profile and parking, and consents_ for
 * consent screens.
 */
package no.dravanor.loyaltyapp.components.identity;

import com.zenronix.loyaltyapp.app.R;

/** Layout resource constants of the identity screens. */
public final class LayoutIds {

    /**
     * Each upper-case constant points to an identity_..._field layout, such as
     * identity_logout_field for LOGOUT.
     */
    public static final int CONSENTS_ACCEPT_ALL = R.layout.identity_consentsacceptall_field;

    public static final int END_MEMBERSHIP = R.layout.identity_end_membership_field;

    public static final int GEOFENCING = R.layout.identity_geofencing_field;

    public static final int LOGOUT = R.layout.identity_logout_field;

    public static final int REWARDS_STATUS = R.layout.identity_rewards_status_field;

    public static final int TERMS_AND_CONDITIONS = R.layout.identity_terms_and_conditions_field;

    /**
     * Login screens: the constant names drop the login_ prefix of the resource, so activityLogin
     * resolves to login_activity_login.
     */
    public static final int activityLogin = R.layout.login_activity_login;

    public static final int activitySetPassword = R.layout.login_activity_set_password;

    public static final int activityMagicLink = R.layout.login_activity_magic_link;

    public static final int activityLoginWithMagicLink = R.layout.login_activity_login_with_magic_link;

    /**
     * Naming style varies between neighbours, such as fragment_magic_link_second next to
     * fragmentMagicLinkThird. Use each name exactly as declared.
     */
    public static final int fragment_magic_link_second = R.layout.login_fragment_magic_link_second;

    public static final int fragmentMagicLinkThird = R.layout.login_fragment_magic_link_third;

    public static final int fragmentMagicLinkFirst = R.layout.login_fragment_magic_link_first;

    /**
     * Terms-and-conditions layouts under login_. The registration layout fragment_terms, further
     * down under reg_, is a different layout.
     */
    public static final int activity_terms_and_conditions = R.layout.login_activity_terms_and_conditions;

    public static final int fragment_terms_and_conditions = R.layout.login_fragment_terms_and_conditions;

    /**
     * Form building blocks with the identity_ prefix, running from choiceField to zipCodeField.
     */
    public static final int choiceField = R.layout.identity_choice_field;

    public static final int country_dropdown_item = R.layout.identity_country_dropdown_item;

    public static final int country_item = R.layout.identity_country_item;

    public static final int customToast = R.layout.identity_custom_toast;

    public static final int datePickerFragment = R.layout.identity_date_picker_fragment;

    public static final int date_picker = R.layout.identity_date_picker;

    public static final int dialog_birth_year_picker = R.layout.identity_dialog_birth_year_picker;

    public static final int editTextField = R.layout.identity_edit_text_field;

    public static final int item_form_picker_item = R.layout.identity_item_form_picker_item;

    public static final int languageDropdownItem = R.layout.identity_language_dropdown_item;

    public static final int languageItem = R.layout.identity_language_item;

    public static final int passwordField = R.layout.identity_password_field;

    public static final int registrationEmailConfirmField = R.layout.identity_registration_email_confirm_field;

    public static final int registrationEmailField = R.layout.identity_registration_email_field;

    public static final int registrationPasswordConfirmField = R.layout.identity_registration_password_confirm_field;

    public static final int registrationPasswordField = R.layout.identity_registration_password_field;

    public static final int spinnerField = R.layout.identity_spinner_field;

    public static final int textField = R.layout.identity_text_field;

    public static final int textViewField = R.layout.identity_text_view_field;

    public static final int view_form_picker = R.layout.identity_view_form_picker;

    public static final int view_form_picker_item_content = R.layout.identity_view_form_picker_item_content;

    public static final int view_in_form_picker = R.layout.identity_view_in_form_picker;

    public static final int zipCodeField = R.layout.identity_zip_code_field;

    /**
     * Registration layouts under the reg_ prefix: interests, forced interests, selection, terms,
     * channel verification and the registration screens themselves.
     */
    public static final int fragmentInterests = R.layout.reg_fragment_interests;

    public static final int itemInterest = R.layout.reg_item_interest;

    public static final int item_selection_entry = R.layout.reg_item_selection_entry;

    public static final int fragment_selection = R.layout.reg_fragment_selection;

    public static final int fragment_terms = R.layout.reg_fragment_terms;

    public static final int activity_verify_channel = R.layout.reg_activity_verify_channel;

    public static final int activity_registration = R.layout.reg_activity_registration;

    public static final int activity_registration_login_with_link = R.layout.reg_activity_registration_login_with_link;

    public static final int fragmentRegistration = R.layout.reg_fragment_registration;

    public static final int fragmentForcedInterests = R.layout.reg_fragment_forced_interests;

    public static final int itemForcedInterest = R.layout.reg_item_forced_interest;

    /**
     * Profile layouts with the profile_ prefix. activity_identity_parking resolves to
     * profile_activity_parking, not to an identity_ resource.
     */
    public static final int activity_profile = R.layout.profile_activity_profile;

    public static final int fragmentProfile = R.layout.profile_fragment_profile;

    public static final int activity_profile_update = R.layout.profile_activity_profile_update;

    public static final int fragment_profile_update_start = R.layout.profile_fragment_profile_update_start;

    public static final int fragment_profile_update_page = R.layout.profile_fragment_profile_update_page;

    public static final int fragment_required_selection = R.layout.profile_fragment_required_selection;

    public static final int activity_identity_parking = R.layout.profile_activity_parking;

    public static final int view_identity_license_plate_item = R.layout.profile_view_license_plate_item;

    public static final int view_identity_license_plate_input_item = R.layout.profile_view_license_plate_input_item;

    public static final int view_identity_license_plate_next_item = R.layout.profile_view_license_plate_next_item;

    /**
     * Consent layouts with the consents_ prefix.
     */
    public static final int fragment_consent = R.layout.consents_fragment_consent;

    public static final int fragment_consents_intro = R.layout.consents_fragment_consents_intro;

    public static final int fragment_dialog_consent = R.layout.consents_fragment_dialog_consent;

    public static final int consents_activity = R.layout.consents_activity;

    public static final int consents_activity_acceptance = R.layout.consents_activity_acceptance;

    /**
     * The constructor is private because the class only holds constants.
     */
    private LayoutIds() {
    }
}
