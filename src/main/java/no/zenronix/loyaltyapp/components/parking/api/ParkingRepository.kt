/*
 * Provides the parking feature's data operations as RxJava Singles. Each call goes through one of
 * four request objects that share the same api and token callback host, and ParkingMapper turns
 * the raw models into domain types. Most car and benefit calls pass through
 * withNetworkAvailabilityCheck, which fails them with NetworkException when no data connection is
 * reported. Car configuration, translations and car colors skip that gate, and colors are read
 * from preferences first.
 */
package no.zenronix.loyaltyapp.components.parking.api

import io.reactivex.Single
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker
import no.dravanor.loyaltyapp.components.networking2.NetworkDataRepository
import no.zenronix.loyaltyapp.components.parking.api.model.CarModel
import no.zenronix.loyaltyapp.components.parking.colors.Benefit
import no.zenronix.loyaltyapp.components.parking.colors.BenefitType
import no.zenronix.loyaltyapp.components.parking.colors.Car
import no.zenronix.loyaltyapp.components.parking.colors.CarColors
import no.zenronix.loyaltyapp.components.parking.colors.CarConfiguration
import no.zenronix.loyaltyapp.components.parking.mapping.ParkingMapper
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager
import no.zenronix.loyaltyapp.components.parking.errors.NetworkException
import okhttp3.ResponseBody
import retrofit2.Response

class ParkingRepository(
    private val preferencesManager: PreferencesManager,
    networkController: NetworkConnectivityChecker,
    refreshTokenDelegate: CallbackHost,
    api: Api
) : NetworkDataRepository(networkController) {
    /**
     * All four request helpers are built once with the same api and refreshTokenDelegate and
     * reused by every call below.
     */
    private val carsConfigurationRequest = CarsConfigurationRequest(api, refreshTokenDelegate)
    private val carsManagerRequest = CarsManagerRequest(api, refreshTokenDelegate)
    private val benefitsManagerRequest = BenefitsManagerRequest(api, refreshTokenDelegate)
    private val translationsManagerRequest = TranslationsManagerRequest(api, refreshTokenDelegate)

    /**
     * The check runs when the public method is called, not when the returned Single is subscribed,
     * so a Single obtained while online is not rechecked later. When data is unavailable, action
     * is never invoked and no request Single is built.
     */
    private fun <T> withNetworkAvailabilityCheck(action: () -> Single<T>): Single<T> {
        return if (dataChecker.isDataAvailable()) {
            action()
        } else {
            Single.error(NetworkException())
        }
    }

    /**
     * Create, delete, lookup, renew and update each take the car field from the response and map
     * it with ParkingMapper.toCar into one Car.
     */
    fun createCar(car: CarModel): Single<Car> = withNetworkAvailabilityCheck {
        carsManagerRequest
            .createCar(car)
            .map { response ->
                ParkingMapper.toCar(response.car)
            }
    }

    fun deleteCar(carId: Int): Single<Car> = withNetworkAvailabilityCheck {
        carsManagerRequest
            .deleteCar(carId)
            .map { response ->
                ParkingMapper.toCar(response.car)
            }
    }

    // Colors cached in preferences take precedence over a network request
    fun getAvailableCarsColors(): Single<CarColors> {
        // The request Single is only built when loadCarColors returns null; a cached value is
        // emitted at once, with no connectivity check.
        val cachedCarColors = preferencesManager.loadCarColors()
        return cachedCarColors?.let { Single.just(cachedCarColors) }
            ?: carsConfigurationRequest
                .getAvailableCarsColors()
                .map { response -> ParkingMapper.toCarColors(response) }
    }

    /**
     * Only benefits of type PARKING are kept. For example, three benefits with one PARKING give a
     * one-element array, and none gives an empty array rather than an error.
     */
    fun getBenefits(): Single<Array<Benefit>> = withNetworkAvailabilityCheck {
        benefitsManagerRequest
            .getBenefits()
            .map { response ->
                response
                    .benefits
                    .map { benefitModel ->
                        ParkingMapper.toBenefit(benefitModel)
                    }
                    .filter { benefit -> benefit.benefitType == BenefitType.PARKING }
                    .toTypedArray()
            }
    }

    /**
     * This call and getTranslations are not wrapped in withNetworkAvailabilityCheck, so they reach
     * the request even when dataChecker reports no data.
     */
    fun getCarConfiguration(): Single<CarConfiguration> = carsConfigurationRequest
        .getCarConfiguration()
        .map { carConfigurationModel -> ParkingMapper.toCarConfiguration(carConfigurationModel) }

    /**
     * Each car model maps one-to-one in the response's order, so an empty cars list yields an
     * empty list.
     */
    fun getCars(): Single<List<Car>> = withNetworkAvailabilityCheck {
        carsManagerRequest
            .getCars()
            .map { carModels ->
                carModels.cars.map { parkingCarModel -> ParkingMapper.toCar(parkingCarModel) }
            }
    }

    /**
     * The raw Retrofit response is passed through unmapped, which leaves status handling and
     * reading the body to the caller.
     */
    fun getTranslations(locale: String): Single<Response<ResponseBody>> = translationsManagerRequest
        .getMobileAppTranslations(locale)

    fun lookupCar(car: CarModel): Single<Car> = withNetworkAvailabilityCheck {
        carsManagerRequest
            .lookupCar(car)
            .map { carModel ->
                ParkingMapper.toCar(carModel.car)
            }
    }

    fun renewCar(carId: Int, car: CarModel): Single<Car> = withNetworkAvailabilityCheck {
        carsManagerRequest
            .renewCar(carId, car)
            .map { carModel ->
                ParkingMapper.toCar(carModel.car)
            }
    }

    fun updateCar(carId: Int, car: CarModel): Single<Car> = withNetworkAvailabilityCheck {
        carsManagerRequest
            .updateCar(carId, car)
            .map { carModel ->
                ParkingMapper.toCar(carModel.car)
            }
    }
}
