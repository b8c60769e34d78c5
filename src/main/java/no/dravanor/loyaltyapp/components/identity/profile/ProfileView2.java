/*
 * Lists the screen operations ProfilePresenter3 calls: opening pickers, showing or clearing errors
 * and fields, switching loading and saving states, and language prompts. Error methods take a form
 * field key or an int message resource id.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.List;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import no.dravanor.loyaltyapp.components.identity.FormDefinition;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public interface ProfileView2 extends MvpView {
    void changeLanguage(String from, String to);

    void showLanguageChanged(String to);

    void openCountryPicker();

    void openDatePicker();

    void showMessage(int resource);

    void openNationalityPicker();

    void clearFields();

    void clearErrors();

    void openCalendar();

    void showLoading();

    void showPickerItems(String label, List<SelectionEntry> options, List<SelectionEntry> selectedItems);

    void showError(Throwable throwable);

    void onProfileSaved();

    void showSaving();

    /**
     * key is the form field name, such as "email" or "msisdn"; messageId is a resource id such as
     * StringIds.error_email_required.
     */
    void showFieldError(String key, int messageId);

    void showInvalidField(String str);

    void hideLoading();

    void clearFieldError(String field);

    void showPersonalDetails(FormDefinition profileModel);
}
