package no.zenronix.loyaltyapp.components.parking;

import app.analytics.Analytics;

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
    private final Analytics analytics;

    private final CompositeDisposable disposables = new CompositeDisposable();
    private ParkingView view;

    public ParkingPresenter(
        ParkingRepository parkingRepository,
        PreferencesManager preferencesManager,
        ParkingData dataStore,
        LoyaltyConfig config,
        Analytics analytics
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

    public final void clearSession() {
        preferencesManager.clearCarColors();
    }

    public final void loadCarColors() {
        disposables.b(
            parkingRepository.getAvailableCarsColors()
                .t(io.reactivex.schedulers.Schedulers.io())
                .o(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .r(
                    colors -> preferencesManager.saveCarColors(colors),
                    throwable -> {
                    }
                )
        );
    }

    public final void loadCarConfiguration() {
        disposables.b(
            parkingRepository.getCarConfiguration()
                .t(io.reactivex.schedulers.Schedulers.io())
                .o(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .r(
                    carConfig -> preferencesManager.saveCarConfiguration(carConfig),
                    throwable -> {
                    }
                )
        );
    }

    public final void loadTranslations() {
        disposables.b(
            parkingRepository.getTranslations(config.getLocaleProvider().getLanguageCode())
                .t(io.reactivex.schedulers.Schedulers.io())
                .o(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .r(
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
            ParkingView view = this.view;
            if (view != null) {
                view.showEvent(notification);
            }
        }
        dataStore.clearNotifications();
    }
}
