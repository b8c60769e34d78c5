package no.zenronix.loyaltyapp.components.parking.cars;

import j.d0.c.a;
import j.w;

import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.CarColors;

public interface CarsView {
  void showProgress();

  void hideProgress();

  void showCar(Car car);

  void showRetry(a<w> retry);

  void showColors(CarColors colors);

  void showCarUpdated(Car car);
}
