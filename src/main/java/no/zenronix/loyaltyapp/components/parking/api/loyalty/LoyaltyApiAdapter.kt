package no.zenronix.loyaltyapp.components.parking.api.loyalty

import h.b.w

import m.d0

import no.zenronix.loyaltyapp.components.parking.api.Api
import no.zenronix.loyaltyapp.components.parking.api.model.BenefitsModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarColorsModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarConfigurationModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarModel
import no.zenronix.loyaltyapp.components.parking.api.model.CarsModel

import retrofit2.Response

class LoyaltyApiAdapter(private val api: LoyaltyApi) : Api {
    override fun getCars(): w<CarsModel> = api.getCars()
    override fun getCarConfiguration(): w<CarConfigurationModel> = api.getCarConfiguration()

    override fun lookupCar(carLookup: CarModel): w<CarModel> = api.lookupCar(carLookup)
    override fun renewCar(id: Int, car: CarModel): w<CarModel> = api.renewCar(id, car)
    override fun createCar(car: CarModel): w<CarModel> = api.createCar(car)
    override fun updateCar(id: Int, car: CarModel): w<CarModel> = api.updateCar(id, car)
    override fun deleteCar(id: Int): w<CarModel> = api.deleteCar(id)
    override fun getBenefits(): w<BenefitsModel> = api.getBenefits()
    override fun getAvailableCarsColors(): w<CarColorsModel> = api.getAvailableCarsColors()
    override fun getMobileAppTranslations(locale: String): w<Response<d0>> = api.getMobileAppTranslations(locale)

}
