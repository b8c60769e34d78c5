package no.zenronix.loyaltyapp.components.parking.registration;

import j.Unit;
import j.d0.c.Function0;

import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.CarColors;

public interface RegisterCarView {

    void onCarCreated(Car car);

    void hideLoading();

    void showLoading();

    void showBottomSheet(Function0<Unit> execute);

    void showErrorDialog();

    void onCarColorsLoaded(CarColors carColors);

}
