/*
 * Edits a registered car or deletes it. The car is looked up by id through the presenter as soon
 * as the view is created. Make and colour are bound from the car, while the colour choices arrive
 * later through showColors. Saving builds a new Car that copies every field except make and
 * colour. Deleting first asks the user to confirm. Each result is broadcast inside the app, and
 * the fragment then pops itself off the back stack. The car, the colour choices and the picked
 * colour are kept in fields that the callbacks share.
 */
package no.zenronix.loyaltyapp.components.parking.cars;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.ParkingLayouts;
import no.zenronix.loyaltyapp.components.parking.ParkingStrings;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.colorpicker.ColorPickerDialog;
import no.zenronix.loyaltyapp.components.parking.colorpicker.ToolbarFragment;
import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.CarColor;
import no.zenronix.loyaltyapp.components.parking.colors.CarColors;
import no.zenronix.loyaltyapp.components.parking.colors.NotificationType;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification;
import no.zenronix.loyaltyapp.components.parking.di.ParkingComponentHolder;
import no.zenronix.loyaltyapp.components.parking.di.component.DaggerParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di2.ActivityHolder;
import no.zenronix.loyaltyapp.components.parking.mapping.CarColorUtils;
import no.zenronix.loyaltyapp.components.parking.mapping.ConfirmationDialog;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

/**
 * Edits the make and colour of a registered car (argument "car_id"), or deletes the car; the
 * deleted car is handed to carDeletedListener.
 */
public final class EditCarFragment extends ToolbarFragment implements CarsView {
    /**
     * The cast drops the wildcard: a listener that takes any supertype of Car can take a Car.
     */
    private final Function1<Car, Unit> carDeletedListener;
    public CarsPresenter presenter;
    public LoyaltyConfig config;
    public PreferencesManager preferencesManager;
    private ParkingInjector component;
    private Car car;
    private CarColors carColors;
    private CarColor selectedColor;

    /**
     * A fragment recreated by the system through this constructor gets a listener that does
     * nothing.
     */
    public EditCarFragment() {
        this(deleted -> Unit.INSTANCE);
    }

    public EditCarFragment(Function1<? super Car, Unit> carDeletedListener) {
        this.carDeletedListener = (Function1<Car, Unit>) carDeletedListener;
    }

    private void injectDependencies() {
        if (component == null) {
            component = DaggerParkingInjector.builder()
                    .parkingComponent(ParkingComponentHolder.INSTANCE.getComponent(requireActivity().getApplication()))
                    .activityHolder(new ActivityHolder((AppCompatActivity) requireActivity()))
                    .build();
        }
        component.injectSearch(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        injectDependencies();
        presenter.attachView(this);
        // The lookup can return null. onViewCreated handles that case.
        car = presenter.findCarById(requireArguments().getInt("car_id"));
        return inflater.inflate(ParkingLayouts.fragmentEditCar, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View toolbar = view.findViewById(ParkingViewIds.toolbar);
        ((TextView) toolbar.findViewById(ParkingViewIds.toolbarTitle)).setText(getText(ParkingStrings.editCarTitle));
        ((ImageButton) toolbar.findViewById(ParkingViewIds.toolbarBackButton))
                .setOnClickListener(clicked -> getParentFragmentManager().popBackStack());
        // The back button is wired before this check, and an unknown car closes the screen.
        if (car == null) {
            getParentFragmentManager().popBackStack();
            return;
        }
        presenter.trackLicensePlate(String.valueOf(car.getRegistrationNumber()));
        ((TextView) view.findViewById(ParkingViewIds.registrationNumberText)).setText(car.getRegistrationNumber());
        ((TextInputEditText) view.findViewById(ParkingViewIds.carMakeInput)).setText(car.getMake());
        // The car may have no colour. The colour row then keeps its layout defaults.
        if (car.getColor() != null) {
            bindColor(car.getColor());
        }
        view.findViewById(ParkingViewIds.carColorLayout).setOnClickListener(clicked -> showColorPicker());
        view.findViewById(ParkingViewIds.saveButton).setOnClickListener(clicked -> saveCar());
        view.findViewById(ParkingViewIds.deleteButton).setOnClickListener(clicked -> confirmDelete());
        // The colours arrive in showColors. Until then showColorPicker does nothing.
        presenter.loadAvailableColors();
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * The colour name picks both the drawable and the label through CarColorUtils.
     */
    private void bindColor(String colorName) {
        View root = getView();
        if (root == null) {
            return;
        }
        ((ImageView) root.findViewById(ParkingViewIds.carColorImage))
                .setImageDrawable(ContextCompat.getDrawable(requireContext(), CarColorUtils.Companion.colorCode(colorName)));
        ((TextView) root.findViewById(ParkingViewIds.carColorName)).setText(getText(CarColorUtils.Companion.colorLabelRes(colorName)));
    }

    private void showColorPicker() {
        if (carColors == null) {
            return;
        }
        // The picked colour is only kept and shown here. It is sent to the presenter when the user
        // saves.
        new ColorPickerDialog(requireContext(), carColors, selectedColor, color -> {
            selectedColor = color;
            bindColor(color.getName());
            return Unit.INSTANCE;
        }).show();
    }

    private void saveCar() {
        CharSequence makeText = ((TextInputEditText) requireView().findViewById(ParkingViewIds.carMakeInput)).getText();
        // An empty field sends no make: "" gives null, while "Volvo" is kept as "Volvo".
        String make = makeText == null || makeText.length() == 0 ? null : makeText.toString();
        // If nothing was picked, the car's current colour is sent unchanged.
        String color = selectedColor != null ? selectedColor.getName() : car.getColor();
        // The id, country, registration number and the three dates are copied from the loaded car.
        presenter.updateCar(new Car(car.getId(), car.getCountry(), car.getRegistrationNumber(), color, make,
                car.getExpiresAt(), car.getCreatedAt(), car.getUpdatedAt()));
    }

    private void confirmDelete() {
        new AlertDialog.Builder(requireContext())
                .setTitle(getString(ParkingStrings.delete_car_title))
                .setMessage(getString(ParkingStrings.delete_car_message, car.getRegistrationNumber()))
                .setPositiveButton(getString(ParkingStrings.delete_car_confirm), (dialog, which) -> {
                    // The result comes back through showCar, which closes the screen.
                    presenter.deleteCar(car.getId());
                    dialog.dismiss();
                })
                .setNegativeButton(getString(ParkingStrings.delete_car_cancel), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    private void broadcastCarNotification(Car car, NotificationType type) {
        Intent intent = new Intent();
        intent.setAction("no.zenronix.loyaltyapp.components.parking.notification_filter");
        intent.setPackage(requireContext().getPackageName());
        intent.putExtra("PARKING_NOTIFICATION_DATA_INTENT_KEY",
                new ParkingNotification(String.valueOf(car.getRegistrationNumber()), type));
        requireContext().sendBroadcast(intent);
    }

    @Override
    public void showProgress() {
        // Save and delete stay disabled while a request runs, so a second one cannot start until
        // hideProgress.
        View root = getView();
        if (root != null) {
            root.findViewById(ParkingViewIds.progressBar).setVisibility(View.VISIBLE);
            root.findViewById(ParkingViewIds.saveButton).setEnabled(false);
            root.findViewById(ParkingViewIds.deleteButton).setEnabled(false);
        }
    }

    @Override
    public void hideProgress() {
        View root = getView();
        if (root != null) {
            root.findViewById(ParkingViewIds.progressBar).setVisibility(View.GONE);
            root.findViewById(ParkingViewIds.saveButton).setEnabled(true);
            root.findViewById(ParkingViewIds.deleteButton).setEnabled(true);
        }
    }

    /** The car was deleted. */
    @Override
    public void showCar(Car car) {
        // The list is told first so it can drop its row. The broadcast and the pop follow.
        carDeletedListener.invoke(car);
        broadcastCarNotification(car, NotificationType.DELETE);
        getParentFragmentManager().popBackStack();
    }

    @Override
    public void showRetry(Function0<Unit> retry) {
        ConfirmationDialog.ConfirmationDialogBuilder builder = ConfirmationDialog.factory.create(requireContext());
        builder.setOnConfirm(retry);
        builder.show();
    }

    @Override
    public void showColors(CarColors colors) {
        carColors = colors;
        // The car's own colour is preselected only while nothing was picked. If the colours are
        // loaded again, the user's pick stays.
        if (selectedColor == null && car != null && car.getColor() != null) {
            selectedColor = CarColorUtils.Companion.findCarColor(car.getColor(), colors);
        }
    }

    @Override
    public void showCarUpdated(Car car) {
        // The list is not handed the changed car here. It sees the change only when it loads the
        // cars again.
        broadcastCarNotification(car, NotificationType.UPDATE);
        getParentFragmentManager().popBackStack();
    }
}
