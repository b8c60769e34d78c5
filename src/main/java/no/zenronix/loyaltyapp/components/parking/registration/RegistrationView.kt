/*
 * Lists the screen actions RegistrationPresenter drives during a lookup; RegistrationFragment
 * implements them with dialogs and navigation.
 */
package no.zenronix.loyaltyapp.components.parking.registration;

import no.zenronix.loyaltyapp.components.parking.colors.Car;

interface RegistrationView {
    fun showLoading()
    fun hideLoading()
    fun showRetryableError(execute: () -> Unit)
    fun showAlreadyRegistered()
    fun showGenericError()
    fun showValidationError()
    fun navigateToSecondStep(car: Car?)
}
