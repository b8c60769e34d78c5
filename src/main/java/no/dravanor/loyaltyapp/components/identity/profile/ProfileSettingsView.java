package no.dravanor.loyaltyapp.components.identity.profile;

import lib.core.app.shared.mvp.MvpPresenter;

public interface ProfileSettingsView extends MvpPresenter<ProfileView> {
    void onResume();

    void refreshConsents();

    void showSaveSuccess();

    void onConsentsSaved();
}
