/*
 * Presenter for the parking screen that starts separate requests for car colors, car configuration
 * and translations. Each request saves its result to preferences and ignores errors. attachView
 * stores the view and records a parking screen analytics event. flushCarsToView passes each
 * notification queued in the shared ParkingData store to the view and then empties that list;
 * ParkingCarsController adds such notifications after a renew or delete.
 */
package no.zenronix.loyaltyapp.components.parking;

import app.analytics.Analytics2;

import io.reactivex.disposables.CompositeDisposable;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingPresenter {
    private final ParkingRepository parkingRepository;
    private final PreferencesManager preferencesManager;
    private final ParkingData dataStore;
    private final LoyaltyConfig config;
    private final Analytics2 analytics;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until attachView is called; flushCarsToView checks for that.
     */
    private ParkingView view;

    public ParkingPresenter(
        ParkingRepository parkingRepository,
        PreferencesManager preferencesManager,
        ParkingData dataStore,
        LoyaltyConfig config,
        Analytics2 analytics
    ) {
        this.parkingRepository = parkingRepository;
        this.preferencesManager = preferencesManager;
        this.dataStore = dataStore;
        this.config = config;
        this.analytics = analytics;
    }

    public final void attachView(ParkingView view) {
        this.view = view;
        analytics.trackParkingScreen();
    }

    /**
     * Clears only the saved car colors; configuration and translations stay.
     */
    public final void clearSession() {
        preferencesManager.clearCarColors();
    }

    public final void loadCarColors() {
        disposables.add(
            parkingRepository.getAvailableCarsColors()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    colors -> preferencesManager.saveCarColors(colors),
                    throwable -> {
                    }
                )
        );
    }

    /**
     * Fetches the configuration every time, unlike ParkingCarsController, which skips the request
     * when one is cached.
     */
    public final void loadCarConfiguration() {
        disposables.add(
            parkingRepository.getCarConfiguration()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    carConfig -> preferencesManager.saveCarConfiguration(carConfig),
                    throwable -> {
                    }
                )
        );
    }

    public final void loadTranslations() {
        disposables.add(
            parkingRepository.getTranslations(config.getLocaleProvider().getLanguageCode())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    response -> preferencesManager.saveMobileAppTranslations(
                        response.body() != null ? response.body().string() : null
                    ),
                    throwable -> {
                    }
                )
        );
    }

    public final void flushCarsToView() {
        for (ParkingNotification notification : dataStore.getNotifications()) {
            // With no view attached nothing is shown, yet the list is still cleared below, so
            // those notifications are dropped.
            ParkingView view = this.view;
            if (view != null) {
                view.showEvent(notification);
            }
        }
        dataStore.clearNotifications();
    }
}
