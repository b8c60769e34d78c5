package no.dravanor.loyaltyapp.components.identity.profile;

import lib.app.base.core.mvp.MvpPresenter;

import no.dravanor.loyaltyapp.components.identity.FormController;

public interface ProfilePresenter2 extends MvpPresenter<ProfileView2> {
    void onLocaleSelected(String localeCode);

    void saveProfile(FormController activeField);

    void onFieldShown(FormController activeField);
}
