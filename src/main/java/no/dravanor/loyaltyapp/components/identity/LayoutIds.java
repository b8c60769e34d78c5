package no.dravanor.loyaltyapp.components.identity;

import com.zenronix.loyaltyapp.app.R;

/** Layout resource constants of the identity screens. */
public final class LayoutIds {

    public static final int CONSENTS_ACCEPT_ALL = R.layout.identity_consentsacceptall_field;

    public static final int END_MEMBERSHIP = R.layout.identity_end_membership_field;

    public static final int GEOFENCING = R.layout.identity_geofencing_field;

    public static final int LOGOUT = R.layout.identity_logout_field;

    public static final int REWARDS_STATUS = R.layout.identity_rewards_status_field;

    public static final int TERMS_AND_CONDITIONS = R.layout.identity_terms_and_conditions_field;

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

    private LayoutIds() {
    }
}
