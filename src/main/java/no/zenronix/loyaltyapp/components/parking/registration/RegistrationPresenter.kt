/*
 * Looks up a typed registration number for the add-car flow and tells an attached RegistrationView
 * what to show. Numbers already stored in ParkingData are rejected locally; others are normalized,
 * sent to the repository on an IO thread, and the result is handled on the main thread, where a
 * found car or a 404 leads to the next step and other failures map to dialogs. attachView must be
 * called before lookupRegistration, and detachView drops the view and disposes the running
 * requests.
 */
package no.zenronix.loyaltyapp.components.parking.registration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.api.model.CarDataModel;
import no.zenronix.loyaltyapp.components.parking.api.model.CarModel;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.errors.NetworkException;
import no.zenronix.loyaltyapp.components.parking.errors.ValidationErrorMatcher;
import no.zenronix.loyaltyapp.components.parking.errors.RegistrationErrorMatcher;

import retrofit2.HttpException;

class RegistrationPresenter(
    private val parkingRepository: ParkingRepository,
    private val dataStore: ParkingData,
) {

    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Null while detached; every callback uses a null-checked call, so results that arrive after
     * detach are dropped.
     */
    private var view: RegistrationView? = null

    fun attachView(view: RegistrationView) {
        this.view = view
    }

    fun detachView() {
        this.view = null
        disposables.dispose()
    }

    /**
     * Strips characters outside the regex class, such as spaces and dashes, then uppercases:
     * "ab-12 34" becomes "AB1234".
     */
    fun normalizeRegistration(registrationNumber: String) =
        registrationNumber.replace(Regex("[^{\\p{L}}0-9]*"), "").uppercase().trim()

    private fun isAlreadyRegistered(registrationNumber: String): Boolean {
        val formattedRegistrationNumber = normalizeRegistration(registrationNumber)
        // Stored numbers are normalized the same way before comparing, so a stored "AB 12345"
        // matches a typed "ab12345"; cars with no number never match.
        return dataStore.getCars().find { it.registrationNumber?.let { number -> normalizeRegistration(number) } == formattedRegistrationNumber } != null
    }

    fun lookupRegistration(registrationNumber: String) {
        if (isAlreadyRegistered(registrationNumber)) {
            view?.showAlreadyRegistered()
            return
        }

        val formattedRegistrationNumber = normalizeRegistration(registrationNumber)
        view?.showLoading()
        disposables.add(
            parkingRepository.lookupCar(
                CarModel(
                    CarDataModel(
                        registrationNumber = formattedRegistrationNumber
                    )
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view?.hideLoading() }
                .subscribe({ car ->
                    view?.navigateToSecondStep(car)
                }, { error ->
                    when {
                        // The retry passes the already normalized number, which normalizes to
                        // itself, and runs the duplicate check again first.
                        error is NetworkException -> view?.showRetryableError { lookupRegistration(formattedRegistrationNumber) }

                        // A 404 means the lookup found no car; the user still moves on, with no
                        // make or color.
                        error is HttpException && error.code() == 404 -> view?.navigateToSecondStep(null)

                        error is HttpException && error.code() == 422 -> {
                            // The error body is read once as a string and then tested by both
                            // matchers; a missing body passes null to them.
                            val responseBody = error.response()?.errorBody()?.string()
                            if (RegistrationErrorMatcher().matches(responseBody) || ValidationErrorMatcher().matches(responseBody)) {
                                view?.showValidationError()
                            } else {
                                view?.showGenericError()
                            }
                        }
                        else -> view?.showGenericError()
                    }
                })
        )
    }
}
