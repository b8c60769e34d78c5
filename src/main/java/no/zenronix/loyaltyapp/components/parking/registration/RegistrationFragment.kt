/*
 * Runs the first step of adding a car: the user types a registration number, and the fragment
 * hands it to RegistrationPresenter, which calls back through the RegistrationView methods to show
 * a spinner, show dialogs or move on. On a found or unknown car it replaces its container with
 * RegisterCarFragment, passing the normalized number and any looked-up make and color as
 * arguments. Dependencies are injected and the presenter attached in onCreateView, and the
 * presenter is detached in onDestroyView, so callbacks reach the fragment only while its views
 * exist. View lookups go through a per-fragment cache that is emptied when the view is destroyed.
 */
package no.zenronix.loyaltyapp.components.parking.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;

import javax.inject.Inject;

import no.zenronix.loyaltyapp.components.parking.AnimRes;
import no.zenronix.loyaltyapp.components.parking.ParkingActionListener;
import no.zenronix.loyaltyapp.components.parking.ParkingLayouts;
import no.zenronix.loyaltyapp.components.parking.ParkingStrings;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.di.ParkingComponentHolder;
import no.zenronix.loyaltyapp.components.parking.di.component.DaggerParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di2.ActivityHolder;
import no.zenronix.loyaltyapp.components.parking.mapping.ConfirmationDialog;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;
import no.zenronix.loyaltyapp.components.parking.colorpicker.ToolbarFragment;
import no.zenronix.loyaltyapp.components.parking.info.InfoFragment;

class RegistrationFragment(
    private val carCreatedListener: (Car) -> Unit,
) : ToolbarFragment(), RegistrationView {

    /**
     * The no-argument form is the one Android uses when it re-creates the fragment; the
     * car-created callback then does nothing.
     */
    constructor() : this({})

    @Inject
    lateinit var presenter: RegistrationPresenter

    @Inject
    lateinit var preferencesManager: PreferencesManager

    /**
     * Set in onCreateView by casting the activity, so the hosting activity must implement
     * ParkingActionListener or the cast throws a ClassCastException.
     */
    private var host: ParkingActionListener? = null
    /**
     * Keyed by view id and holding views of the current layout only; it is emptied in
     * onDestroyView so a re-created layout is not served views from the old one.
     */
    private val cachedViews = mutableMapOf<Int, View?>()

    private var component: ParkingInjector? = null

    private fun injectDependencies() {
        // The component is built once per fragment instance and reused if the view is created
        // again, but the members are injected again on every call.
        if (component == null) {
            component = DaggerParkingInjector.builder()
                .parkingComponent(ParkingComponentHolder.INSTANCE.getComponent(requireActivity().application))
                .activityHolder(ActivityHolder(requireActivity() as AppCompatActivity))
                .build()
        }
        component?.injectBooking(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        injectDependencies()
        // Attached before the layout is inflated; the presenter only calls back after the next
        // button is pressed, by which point the views exist.
        presenter.attachView(this)
        host = requireActivity() as ParkingActionListener
        return inflater.inflate(ParkingLayouts.fragment_parking_registration, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title is formatted with the member car limit from the stored configuration; with no
        // stored configuration the format argument is null.
        findViewCached<TextView>(ParkingViewIds.tv_title)!!.text =
            getString(ParkingStrings.title_step_1, preferencesManager.loadCarConfiguration()?.maximumCarsPerMember)

        findViewCached<ImageButton>(ParkingViewIds.ib_back)?.setOnClickListener {
            host?.onActionFinished()
            parentFragmentManager.popBackStack()
        }

        findViewCached<AppCompatButton>(ParkingViewIds.bt_next)?.setOnClickListener {
            // Empty or whitespace-only input shows a local dialog and never reaches the presenter.
            if (findViewCached<TextInputEditText>(ParkingViewIds.et_registration_number)?.text.isNullOrBlank()) {
                AlertDialog.Builder(requireContext()).apply {
                    setMessage(requireContext().getString(ParkingStrings.label_error_empty_registration))
                    setPositiveButton(requireContext().getString(ParkingStrings.ok), null)
                }.create().show()
            } else {
                presenter.lookupRegistration(findViewCached<TextInputEditText>(ParkingViewIds.et_registration_number)?.text.toString())
            }
        }

        findViewCached<TextView>(ParkingViewIds.tv_info)?.setOnClickListener {
            // The host is told the current action ended before the info screen replaces this
            // fragment; the back stack entry lets back return here.
            host?.onActionFinished()
            parentFragmentManager.beginTransaction()
                .setCustomAnimations(
                    AnimRes.enter,
                    AnimRes.exit_to_info,
                    AnimRes.pop_enter,
                    AnimRes.pop_exit
                )
                .replace(ParkingViewIds.fl_car_configuration_registration_number, InfoFragment(), "info_fragment")
                .addToBackStack(null)
                .commit()
        }
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun showValidationError() {
        AlertDialog.Builder(requireContext()).apply {
            setMessage(requireContext().getString(ParkingStrings.label_error_validation_registration))
            setPositiveButton(requireContext().getString(ParkingStrings.ok), null)
        }.create().show()
    }

    override fun showLoading() {
        findViewCached<ProgressBar>(ParkingViewIds.pb_progress)?.visibility = View.VISIBLE
        // The next button stays disabled while a lookup runs, so no second request can start until
        // hideLoading enables it again.
        findViewCached<AppCompatButton>(ParkingViewIds.bt_next)!!.isEnabled = false
    }

    override fun hideLoading() {
        findViewCached<ProgressBar>(ParkingViewIds.pb_progress)?.visibility = View.GONE
        findViewCached<AppCompatButton>(ParkingViewIds.bt_next)!!.isEnabled = true
    }

    override fun showGenericError() {
        AlertDialog.Builder(requireContext()).apply {
            setMessage(requireContext().getString(ParkingStrings.label_error_generic))
            setPositiveButton(requireContext().getString(ParkingStrings.ok), null)
        }.create().show()
    }

    override fun showAlreadyRegistered() {
        AlertDialog.Builder(requireContext()).apply {
            setMessage(requireContext().getString(ParkingStrings.label_error_already_registered))
            setPositiveButton(requireContext().getString(ParkingStrings.ok), null)
        }.create().show()
    }

    /**
     * The confirm action re-runs whatever the presenter passes in, which for a network failure is
     * the same lookup.
     */
    override fun showRetryableError(execute: () -> Unit) {
        ConfirmationDialog.factory.create(requireContext()).apply {
            setOnConfirm(execute)
        }.show()
    }

    override fun navigateToSecondStep(car: Car?) {
        val bundle = Bundle()
        // The number is read back from the field and normalized again, so "ab-12 34" is passed on
        // as "AB1234", the same value the presenter looked up.
        bundle.putString("registration_number", presenter.normalizeRegistration(findViewCached<TextInputEditText>(
            ParkingViewIds.et_registration_number)?.text.toString()))
        // A null car, as after a 404 lookup, leaves make and color out, so the next step receives
        // only the registration number.
        car?.let {
            bundle.putString("car_make", car.make)
            bundle.putString("car_color", car.color)
        }
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(AnimRes.enter, AnimRes.exit_to_next_step, 0, AnimRes.pop_exit)
            .replace(ParkingViewIds.fl_car_configuration_registration_number, RegisterCarFragment(carCreatedListener)
                .also { it.arguments = bundle }, "add_car_second_step_fragment")
            .addToBackStack(null)
            .commit()
    }

    /**
     * Map.getOrPut stores only non-null results, so an id looked up before the view exists, or not
     * found in it, is searched again on the next call instead of staying null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewCached(resId: Int): T? {
        cachedViews.getOrPut(resId) { view?.findViewById<View>(resId) }
        return cachedViews[resId] as T?
    }
}
