package no.dravanor.loyaltyapp.components.identity.registration;

import java.util.List;

import lib.android.app.core.mvp.MvpView;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public interface RegistrationListener2 extends MvpView {
    void onBackRequested();

    void openScreen(String title);

    void dismissPicker();

    void showSelection(String title, List<SelectionEntry> selectableValues, List<SelectionEntry> oldValues);
}
