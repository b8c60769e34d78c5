/*
 * Operations the forced-profile-update screen offers its presenter: loading state, the list of
 * page groups, moving between groups, errors and ending the flow.
 */
package no.dravanor.loyaltyapp.components.identity.forced_profile_update;

import java.util.List;

import app.mvp.base.BaseView;

public interface ForcedProfileUpdateView extends BaseView {
    void advanceGroup();
    void showNextPrompt();
    void showLoading();
    void highlightField(String key);
    void hideLoading();
    void finishFlow();
    void showLoadError();
    void showGeneralError(int string);
    void showSaveError();

    void showFieldError(String field, int id);

    void showGroups(List<ProfileUpdatePageModel> fields);

    /**
     * The index is one-based, as the presenter counts it.
     */
    void showGroupAt(int index);

    void showPhoneRequired();
}
