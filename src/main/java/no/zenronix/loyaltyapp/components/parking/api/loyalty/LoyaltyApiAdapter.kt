/*
 * Adapts the Retrofit-generated LoyaltyApi to the app's Api interface by forwarding each call
 * unchanged. No scheduling, caching or error mapping happens here, so threading and failures are
 * those of the Retrofit Singles, and a request is only sent when the returned Single is
 * subscribed.
 */
package no.zenronix.loyaltyapp.components.parking.api.loyalty

import io.reactivex.Single

import okhttp3.ResponseBody

import no.zenronix.loyaltyapp.components.parking.api.Api
import no.zenronix.loyaltyapp.components.parking.api.model.BenefitsModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarColorsModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarConfigurationModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarsModel

import retrofit2.Response

class LoyaltyApiAdapter(private val api: LoyaltyApi) : Api {
    override fun getCars(): Single<CarsModel> = api.getCars()
    override fun getCarConfiguration(): Single<CarConfigurationModel> = api.getCarConfiguration()

    override fun lookupCar(carLookup: CarModel): Single<CarModel> = api.lookupCar(carLookup)
    override fun renewCar(id: Int, car: CarModel): Single<CarModel> = api.renewCar(id, car)
    override fun createCar(car: CarModel): Single<CarModel> = api.createCar(car)
    override fun updateCar(id: Int, car: CarModel): Single<CarModel> = api.updateCar(id, car)
    override fun deleteCar(id: Int): Single<CarModel> = api.deleteCar(id)
    override fun getBenefits(): Single<BenefitsModel> = api.getBenefits()
    override fun getAvailableCarsColors(): Single<CarColorsModel> = api.getAvailableCarsColors()
    /**
     * Passes only the locale, so the interface default sends attributes[]=mobile_app; other
     * attributes cannot be requested through this method.
     */
    override fun getMobileAppTranslations(locale: String): Single<Response<ResponseBody>> = api.getMobileAppTranslations(locale)

}
