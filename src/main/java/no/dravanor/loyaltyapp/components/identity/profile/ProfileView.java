/*
 * Screen operations the profile flow drives: switching between personal details, interests, terms
 * and selection lists, and showing loading, error, guest, success and confirmation states.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import java.util.List;

import app.mvp.base.BaseView;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public interface ProfileView extends BaseView {
    void showPickerItems(String title, List<SelectionEntry> allValues,
            List<SelectionEntry> selectedValues);

    void showSuccessMessage();

    void showLoading();

    void showError(Throwable error);

    void confirmLogout();

    void cancelIntent();

    void showGuest();

    void showTermsAndConditions(String html);

    void showInterests();

    void showPersonalDetails();

    void showSaveSuccess();

    void hideLoading();

    void showProfile();

    void showNoSession();

    void showEndMembership();


}
