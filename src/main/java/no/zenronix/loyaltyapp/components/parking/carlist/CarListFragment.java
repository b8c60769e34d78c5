/*
 * Shows the member's cars and routes actions on them. The fragment builds its injector once, fills
 * its fields from it, and attaches itself to the presenter in onCreateView, before the view
 * exists. It detaches in onDestroyView. The presenter answers through the CarListView methods
 * below. Row callbacks send renew and delete to the presenter and open the edit screen for edit.
 * Renewals and deletions are also broadcast inside the app as ParkingNotification intents. Every
 * view lookup goes through getView() and returns early when it is null, because presenter
 * callbacks can arrive after the view is gone.
 */
package no.zenronix.loyaltyapp.components.parking.carlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import no.zenronix.loyaltyapp.components.parking.AnimRes;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.ParkingActionListener;
import no.zenronix.loyaltyapp.components.parking.ParkingLayoutIds;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.cars.EditCarFragment;
import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.CarConfiguration;
import no.zenronix.loyaltyapp.components.parking.colors.NotificationType;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification;
import no.zenronix.loyaltyapp.components.parking.di.ParkingComponentHolder;
import no.zenronix.loyaltyapp.components.parking.di.component.DaggerParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di2.ActivityHolder;
import no.zenronix.loyaltyapp.components.parking.info.InfoFragment;
import no.zenronix.loyaltyapp.components.parking.mapping.ConfirmationDialog;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;
import no.zenronix.loyaltyapp.components.parking.registration.RegistrationFragment;

/**
 * The member's cars (the parking home screen): renew, delete or edit a car, register a new one.
 * The argument "next_screen" = "parking_info" opens the parking info on top of it.
 */
public final class CarListFragment extends Fragment implements CarListView {
    public CarPresenter presenter;
    public PreferencesManager preferencesManager;
    public LoyaltyConfig config;
    private ParkingInjector component;
    private CarListAdapter adapter;

    /**
     * The Dagger component is kept in a field and built only on the first call. injectSession
     * still runs on every call, so a recreated view gets its fields set again.
     */
    private void injectDependencies() {
        if (component == null) {
            component = DaggerParkingInjector.builder()
                    .parkingComponent(ParkingComponentHolder.INSTANCE.getComponent(requireActivity().getApplication()))
                    .activityHolder(new ActivityHolder((AppCompatActivity) requireActivity()))
                    .build();
        }
        component.injectSession(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before attachView, otherwise presenter is still null here.
        injectDependencies();
        presenter.attachView(this);
        return inflater.inflate(ParkingLayoutIds.layoutId, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CarConfiguration carConfiguration = preferencesManager.loadCarConfiguration();
        // The adapter starts with an empty list and is filled later by showCars. The lambdas
        // return Unit.INSTANCE because the adapter takes Kotlin function types.
        adapter = new CarListAdapter(requireContext(), config, new ArrayList<>(), carConfiguration,
                car -> {
                    presenter.renewCar(car);
                    return Unit.INSTANCE;
                },
                car -> {
                    presenter.deleteCar(car);
                    return Unit.INSTANCE;
                },
                car -> {
                    showEditCar(car);
                    return Unit.INSTANCE;
                });
        RecyclerView carsList = view.findViewById(ParkingViewIds.carsList);
        carsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        carsList.setAdapter(adapter);
        SwipeRefreshLayout swipeRefresh = view.findViewById(ParkingViewIds.carsSwipeRefresh);
        // A pull to refresh reloads the cars through loadCars. The first load below goes through
        // refreshCars instead.
        swipeRefresh.setOnRefreshListener(() -> presenter.loadCars());
        AppCompatButton addCarButton = view.findViewById(ParkingViewIds.addCarButton);
        addCarButton.setOnClickListener(clicked -> showRegistration());

        presenter.refreshCars();
        presenter.loadBenefits();

        Bundle arguments = getArguments();
        // onViewCreated runs again when the user comes back from a fragment on the back stack, and
        // savedInstanceState is null then too. Removing the argument stops the info screen from
        // opening a second time. The savedInstanceState check skips the jump after a recreation,
        // when the back stack is restored anyway.
        if (savedInstanceState == null && arguments != null && "parking_info".equals(arguments.getString("next_screen"))) {
            arguments.remove("next_screen");
            showFragment(new InfoFragment(), "info_fragment");
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * replace destroys this fragment's view, so onDestroyView detaches the presenter. The back
     * stack entry brings the list back on Back, and onViewCreated then runs again.
     */
    private void showFragment(Fragment fragment, String tag) {
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.popEnter, AnimRes.popExit);
        transaction.replace(ParkingViewIds.fragmentContainer, fragment, tag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The host activity must implement ParkingActionListener, otherwise this cast throws a
     * ClassCastException.
     */
    private void showRegistration() {
        ((ParkingActionListener) requireActivity()).onActionFinished();
        showFragment(new RegistrationFragment(car -> {
            presenter.addCar(car);
            return Unit.INSTANCE;
        }), "add_car_first_step_fragment");
    }

    private void showEditCar(Car car) {
        Bundle arguments = new Bundle();
        arguments.putInt("car_id", car.getId());
        EditCarFragment fragment = new EditCarFragment(deletedCar -> {
            presenter.removeCar(deletedCar);
            return Unit.INSTANCE;
        });
        fragment.setArguments(arguments);
        showFragment(fragment, "edit_car_fragment");
    }

    /**
     * setPackage limits delivery to receivers in this app. The registration number is sent as a
     * string.
     */
    private void broadcastCarNotification(Car car, NotificationType type) {
        Intent intent = new Intent();
        intent.setAction("no.zenronix.loyaltyapp.components.parking.notification_filter");
        intent.setPackage(requireContext().getPackageName());
        intent.putExtra("PARKING_NOTIFICATION_DATA_INTENT_KEY",
                new ParkingNotification(String.valueOf(car.getRegistrationNumber()), type));
        requireContext().sendBroadcast(intent);
    }

    /** Shows the empty text without cars, and the register button while the member may add one more car. */
    private void updateCarCount() {
        View root = getView();
        if (root == null) {
            return;
        }
        // The empty text and the add button are both decided from the presenter's current list of
        // cars.
        root.findViewById(ParkingViewIds.emptyCarsText).setVisibility(presenter.hasNoCars() ? View.VISIBLE : View.GONE);
        CarConfiguration carConfiguration = preferencesManager.loadCarConfiguration();
        // Without a stored configuration there is no limit. With a maximum of 3, a count of 2
        // shows the button and a count of 3 hides it.
        boolean canAddCar = carConfiguration == null || presenter.getCarCount() < carConfiguration.getMaximumCarsPerMember();
        root.findViewById(ParkingViewIds.addCarButton).setVisibility(canAddCar ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCarRenewal(Car car) {
        // A renewal changes the row in place. The number of cars stays the same, so updateCarCount
        // is not needed here.
        adapter.updateCar(car);
        broadcastCarNotification(car, NotificationType.RENEW);
    }

    /** The car was deleted. */
    @Override
    public void showCar(Car car) {
        // The row is removed first, so the counts below see the list without this car.
        adapter.removeCar(car);
        updateCarCount();
        broadcastCarNotification(car, NotificationType.DELETE);
    }

    @Override
    public void showLoading() {
        View root = getView();
        if (root != null) {
            ((SwipeRefreshLayout) root.findViewById(ParkingViewIds.carsSwipeRefresh)).setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        View root = getView();
        if (root != null) {
            ((SwipeRefreshLayout) root.findViewById(ParkingViewIds.carsSwipeRefresh)).setRefreshing(false);
        }
    }

    /** Offers to retry the request that failed for want of a connection. */
    @Override
    public void setOnRefresh(Function0<Unit> listener) {
        // Each call opens a new dialog. Confirming runs the listener, which repeats the request.
        ConfirmationDialog.ConfirmationDialogBuilder builder = ConfirmationDialog.factory.create(requireContext());
        builder.setOnConfirm(listener);
        builder.show();
    }

    /** Shows the hint about benefits that are waiting for a registered car. */
    @Override
    public void setRefreshing2(boolean refreshing) {
        View root = getView();
        if (root != null) {
            ((TextView) root.findViewById(ParkingViewIds.benefitsBanner)).setVisibility(refreshing ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showCars(List<Car> cars) {
        // The presenter is attached in onCreateView, before the adapter exists, so a result can
        // arrive while adapter is still null.
        if (adapter != null) {
            adapter.setCars(cars);
        }
        updateCarCount();
    }

    /** The session has ended: the parking screen closes. */
    @Override
    public void dismissDialog() {
        // Closing the activity removes this fragment and everything on its back stack.
        requireActivity().finish();
    }
}
