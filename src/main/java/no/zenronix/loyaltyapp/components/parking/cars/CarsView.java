/*
 * Screen contract that CarsPresenter drives: progress toggles around each request, result display,
 * and showRetry, whose callback repeats the failed call.
 */
package no.zenronix.loyaltyapp.components.parking.cars;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.CarColors;

public interface CarsView {
  void showProgress();

  void hideProgress();

  void showCar(Car car);

  void showRetry(Function0<Unit> retry);

  void showColors(CarColors colors);

  void showCarUpdated(Car car);
}
