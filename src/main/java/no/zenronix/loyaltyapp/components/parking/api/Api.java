/*
 * Declares the parking backend operations that the request classes in this package forward to,
 * each returning an RxJava Single that emits one result or an error. Car calls take and return
 * CarModel values; the others fetch colors, configuration, benefits and translations.
 */
package no.zenronix.loyaltyapp.components.parking.api;

import io.reactivex.Single;

import okhttp3.ResponseBody;

import no.zenronix.loyaltyapp.components.parking.api.model.BenefitsModel;
import no.zenronix.loyaltyapp.components.parking.api.model.CarColorsModel;
import no.zenronix.loyaltyapp.components.parking.api.model.CarConfigurationModel;
import no.zenronix.loyaltyapp.components.parking.api.model.CarModel;
import no.zenronix.loyaltyapp.components.parking.api.model.CarsModel;

import retrofit2.Response;

public interface Api {

    Single<CarsModel> getCars();

    Single<CarModel> createCar(CarModel car);

    Single<CarModel> updateCar(int id, CarModel car);

    Single<CarModel> renewCar(int id, CarModel car);

    Single<CarModel> deleteCar(int id);

    Single<CarModel> lookupCar(CarModel car);

    Single<CarColorsModel> getAvailableCarsColors();

    Single<CarConfigurationModel> getCarConfiguration();

    Single<BenefitsModel> getBenefits();

    /**
     * Returns the raw Retrofit Response instead of a parsed model, which leaves status checks and
     * body parsing to the caller.
     */
    Single<Response<ResponseBody>> getMobileAppTranslations(String localeCode);
}
