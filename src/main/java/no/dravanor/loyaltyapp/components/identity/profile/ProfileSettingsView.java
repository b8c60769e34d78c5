/*
 * Presenter contract for the profile settings screen, implemented by ProfileSettingsPresenter.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public interface ProfileSettingsView extends MvpPresenter<ProfileView> {
    void onResume();

    void refreshConsents();

    void showSaveSuccess();

    void onConsentsSaved();

    void logout();

    void submit();
}
