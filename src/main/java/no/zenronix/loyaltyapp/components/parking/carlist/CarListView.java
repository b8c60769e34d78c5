/*
 * Declares what the car list screen offers to whatever drives it: show cars, a single car or its
 * renewal, loading and refresh state, and dismissing dialogs.
 */
package no.zenronix.loyaltyapp.components.parking.carlist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import no.zenronix.loyaltyapp.components.parking.colors.Car;

public interface CarListView {
    void showCarRenewal(Car car);

    void showCar(Car car);

    void showLoading();

    void hideLoading();

    void setOnRefresh(Function0<Unit> listener);

    void setRefreshing2(boolean refreshing);

    void showCars(List<Car> cars);

    void dismissDialog();
}
