/*
 * Passes the two car-setup lookups, available colors and car configuration, straight to Api and
 * returns its Singles untouched, so subscription, threading and error handling stay with the
 * caller. AuthorizedRequest receives the CallbackHost for token refresh.
 */
package no.zenronix.loyaltyapp.components.parking.api;

import io.reactivex.Single;

import app.common.api.AuthorizedRequest;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.zenronix.loyaltyapp.components.parking.api.model.CarColorsModel;
import no.zenronix.loyaltyapp.components.parking.api.model.CarConfigurationModel;

public final class CarsConfigurationRequest extends AuthorizedRequest<Single<CarColorsModel>> {
    private final Api api;

    public CarsConfigurationRequest(Api api, CallbackHost refreshTokenDelegate) {
        super(refreshTokenDelegate);
        this.api = api;
    }

    public final Single<CarColorsModel> getAvailableCarsColors() {
        return api.getAvailableCarsColors();
    }

    public final Single<CarConfigurationModel> getCarConfiguration() {
        return api.getCarConfiguration();
    }
}
