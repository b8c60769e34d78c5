/*
 * Presenter contract for ProfileView2: ProfileFragment reports locale choices, save requests and
 * newly shown forms, passing its current form controller.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import no.dravanor.loyaltyapp.components.identity.FormController;

public interface ProfilePresenter2 extends MvpPresenter<ProfileView2> {
    void onLocaleSelected(String localeCode);

    void saveProfile(FormController activeField);

    void onFieldShown(FormController activeField);
}
