/*
 * Mosby MvpView callbacks that drive registration navigation: going back, opening a titled screen,
 * showing or dismissing a selection picker, opening interests and finishing.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public interface RegistrationListener2 extends MvpView {
    void onBackRequested();

    void openScreen(String title);

    void dismissPicker();

    void showSelection(String title, List<SelectionEntry> selectableValues, List<SelectionEntry> oldValues);

    void openInterests();

    void finishRegistration();
}
