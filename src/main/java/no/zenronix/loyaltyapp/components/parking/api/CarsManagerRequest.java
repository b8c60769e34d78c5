/*
 * Exposes the car operations (list, create, update, renew, delete, lookup) by passing each call to
 * the matching Api method with the same arguments. No operators are applied, so Api errors reach
 * the subscriber unchanged. The CallbackHost goes to AuthorizedRequest for token refresh.
 */
package no.zenronix.loyaltyapp.components.parking.api;

import io.reactivex.Single;

import app.common.api.AuthorizedRequest;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.zenronix.loyaltyapp.components.parking.api.model.CarColorsModel;
import no.zenronix.loyaltyapp.components.parking.api.model.CarModel;
import no.zenronix.loyaltyapp.components.parking.api.model.CarsModel;

public final class CarsManagerRequest extends AuthorizedRequest<Single<CarColorsModel>> {
    private final Api api;

    public CarsManagerRequest(Api api, CallbackHost refreshTokenDelegate) {
        super(refreshTokenDelegate);
        this.api = api;
    }

    public final Single<CarsModel> getCars() {
        return api.getCars();
    }

    public final Single<CarModel> createCar(CarModel car) {
        return api.createCar(car);
    }

    /**
     * id selects the car to change, and car carries the new values. updateCar and renewCar take
     * the same arguments and differ only in which Api method they call.
     */
    public final Single<CarModel> updateCar(int id, CarModel car) {
        return api.updateCar(id, car);
    }

    public final Single<CarModel> renewCar(int id, CarModel car) {
        return api.renewCar(id, car);
    }

    public final Single<CarModel> deleteCar(int id) {
        return api.deleteCar(id);
    }

    public final Single<CarModel> lookupCar(CarModel car) {
        return api.lookupCar(car);
    }
}
