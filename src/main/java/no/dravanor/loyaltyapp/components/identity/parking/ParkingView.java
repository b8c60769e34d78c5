/*
 * The calls the licence plate presenter makes to show the list, progress, a failure and a
 * completed save.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import java.util.List;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface ParkingView extends MvpView {
    void showPlates(List<LicensePlateEntry> plates);

    void showLoading();

    void showError();

    void showSaved();
}
