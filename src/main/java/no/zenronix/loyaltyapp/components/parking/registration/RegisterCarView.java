/*
 * Callbacks the presenter uses to drive the registration screen: loading state, the created car,
 * errors, the retry prompt and the loaded colors.
 */
package no.zenronix.loyaltyapp.components.parking.registration;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
