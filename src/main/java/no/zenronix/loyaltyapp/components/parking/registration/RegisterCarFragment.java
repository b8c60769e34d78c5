/*
 * Runs the car registration form. The registration number comes from the fragment arguments, and
 * the user enters the make and picks a color. onCreateView injects dependencies and attaches the
 * view to RegisterCarPresenter. onViewCreated fills the fields, starts the color load and wires
 * the buttons, and onDestroyView detaches the view and empties the view cache. The presenter
 * reports back through the RegisterCarView methods. On success the fragment invokes the creation
 * listener, broadcasts a notification inside the app and pops the whole parent back stack.
 */
package no.zenronix.loyaltyapp.components.parking.registration;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputEditText;

import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import no.zenronix.loyaltyapp.components.parking.AnimRes;
import no.zenronix.loyaltyapp.components.parking.DrawableRes;
import no.zenronix.loyaltyapp.components.parking.ParkingActionListener;
import no.zenronix.loyaltyapp.components.parking.ParkingLayouts;
import no.zenronix.loyaltyapp.components.parking.ParkingStrings;
import no.zenronix.loyaltyapp.components.parking.ParkingViewIds;
import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.CarColor;
import no.zenronix.loyaltyapp.components.parking.colors.CarColors;
import no.zenronix.loyaltyapp.components.parking.colors.CarConfiguration;
import no.zenronix.loyaltyapp.components.parking.colors.NotificationType;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingNotification;
import no.zenronix.loyaltyapp.components.parking.di.ParkingComponentHolder;
import no.zenronix.loyaltyapp.components.parking.di.component.DaggerParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di2.ActivityHolder;
import no.zenronix.loyaltyapp.components.parking.mapping.CarColorUtils;
import no.zenronix.loyaltyapp.components.parking.mapping.ConfirmationDialog;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;
import no.zenronix.loyaltyapp.components.parking.colorpicker.ColorPickerDialog;
import no.zenronix.loyaltyapp.components.parking.colorpicker.ToolbarFragment;
import no.zenronix.loyaltyapp.components.parking.info.InfoFragment;

public final class RegisterCarFragment extends ToolbarFragment implements RegisterCarView {
    /**
     * Receives the created car before the broadcast and the screen close; the no-argument
     * constructor supplies a listener that does nothing.
     */
    private final Function1<Car, Unit> carCreatedListener;
    public RegisterCarPresenter presenter;
    public PreferencesManager preferencesManager;
    /**
     * The three argument values read in onCreateView: carMake prefills the make input, and
     * carColor is matched against the loaded colors to preselect one.
     */
    private String registrationNumber;
    private String carMake;
    private String carColor;
    /**
     * The color sent on registration. It holds the user's pick, or else the argument color once
     * colors have loaded; while it is null, register sends a null color name.
     */
    private CarColor selectedColor;
    /**
     * Null until the presenter delivers the color list, and passed as it is to the picker dialog.
     */
    private CarColors carColors;
    private ParkingInjector parkingComponent;
    private ColorPickerDialog colorDialog;
    private ParkingActionListener host;
    /**
     * Views found by id, valid only for the current view hierarchy, so onDestroyView empties it.
     */
    public Map<Integer, View> viewCache;

    public RegisterCarFragment() {
        this(car -> Unit.INSTANCE);
    }

    public RegisterCarFragment(Function1<? super Car, Unit> carCreatedListener) {
        this.carCreatedListener = (Function1<Car, Unit>) carCreatedListener;
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Notifies the host first, then swaps InfoFragment into the container with animations; adding
     * the transaction to the back stack lets Back return to this form.
     */
    private static final void openInfoScreen(RegisterCarFragment fragment, View view) {
        ParkingActionListener parkingActionListener = fragment.host;
        if (parkingActionListener != null) {
            parkingActionListener.onActionFinished();
        }

        FragmentTransaction transaction = fragment.getParentFragmentManager().beginTransaction();
        transaction.setCustomAnimations(AnimRes.enter, AnimRes.exit, AnimRes.popEnter, AnimRes.popExit);
        transaction.replace(ParkingViewIds.fragmentContainer, new InfoFragment(), "info_fragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * setPackage limits delivery to receivers inside this app's own package that match the action
     * string.
     */
    private final void broadcastCarNotification(ParkingNotification parkingNotification) {
        Intent intent = new Intent();
        intent.setAction("no.zenronix.loyaltyapp.components.parking.notification_filter");
        intent.setPackage(requireContext().getPackageName());
        intent.putExtra("PARKING_NOTIFICATION_DATA_INTENT_KEY", parkingNotification);
        requireContext().sendBroadcast(intent);
    }


    /**
     * Used by the picker callback; without it, register would still send the previous color.
     */
    public static final void setSelectedColor(RegisterCarFragment carFragment, CarColor carColor) {
        carFragment.selectedColor = carColor;
    }

    public static final void onColorPicked(RegisterCarFragment carFragment, CarColor carColor) {
        carFragment.bindCarColor(carColor);
    }

    /**
     * Flag 1 is POP_BACK_STACK_INCLUSIVE, so with a null name every entry of the parent back stack
     * is popped, unlike onBackClicked, which pops only the top one.
     */
    private final void closeScreen() {
        ParkingActionListener listener = host;
        if (listener != null) {
            listener.onActionFinished();
        }

        getParentFragmentManager().popBackStack(null, 1);
    }

    /**
     * Chooses a drawable by color name. "other" and "white" get fixed drawables with no tint, and
     * any other color gets the tinted drawable colored from its hex, e.g. "#2E7D32" tints it
     * green. Any exception while setting the image is caught, so the color label below is still
     * set.
     */
    private final void bindCarColor(CarColor carColor) {
        try {
            int imageId = ParkingViewIds.carColorImage;
            ImageView imageView = (ImageView) findViewCached(imageId);
            Context context = requireContext();
            int drawableRes;
            // Clears the tint left by an earlier pick, so the fixed drawable keeps its own colors.
            if (isOtherColor(carColor)) {
                ((ImageView) findViewCached(imageId)).clearColorFilter();
                drawableRes = DrawableRes.carColorOther;
            } else if (isWhiteColor(carColor)) {
                ((ImageView) findViewCached(imageId)).clearColorFilter();
                drawableRes = DrawableRes.carColorWhite;
            } else {
                drawableRes = DrawableRes.carColorTinted;
            }
            imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
            // Color.parseColor throws on a malformed hex; the catch below keeps that from stopping
            // the label update.
            if (!isOtherColor(carColor) && !isWhiteColor(carColor)) {
                ((ImageView) findViewCached(imageId)).setColorFilter(Color.parseColor(carColor.getHex()));
            }
        } catch (Exception ignored) {
        }

        ((TextView) findViewCached(ParkingViewIds.carColorName)).setText(getText(CarColorUtils.Companion.colorLabelRes(carColor.getName())));
    }

    /**
     * Builds the injector only on the first call and reuses it on later view creations.
     */
    private final void setupComponent() {
        if (parkingComponent == null) {
            final DaggerParkingInjector.Builder builder = DaggerParkingInjector.builder();
            final ParkingComponentHolder componentHolder = ParkingComponentHolder.INSTANCE;
            final Application application = requireActivity().getApplication();
            builder.parkingComponent(componentHolder.getComponent(application));
            builder.activityHolder(new ActivityHolder((AppCompatActivity) requireActivity()));

            parkingComponent = builder.build();
        }

        ParkingInjector parkingInjector = parkingComponent;
        if (parkingInjector != null) {
            // presenter and preferencesManager are read right after this call in onCreateView, so
            // it has to run first.
            parkingInjector.injectPayment(this);
        }
    }

    /**
     * Exact, case-sensitive name match: "Other" would take the tinted path.
     */
    private final boolean isOtherColor(CarColor carColor) {
        return Intrinsics.areEqual(carColor.getName(), "other");
    }

    private final boolean isWhiteColor(CarColor carColor) {
        return Intrinsics.areEqual(carColor.getName(), "white");
    }

    private static final void onCloseClicked(RegisterCarFragment fragment, View view) {
        fragment.closeScreen();
    }

    private static final void onBackClicked(RegisterCarFragment fragment, View view) {
        fragment.getParentFragmentManager().popBackStack();
    }

    /**
     * Collects the form values and hands them to the presenter, which shows loading and sends the
     * request.
     */
    private static final void onRegisterClicked(RegisterCarFragment fragment, View view) {
        RegisterCarPresenter presenter = fragment.getPresenter();
        String registrationNumber = fragment.registrationNumber;
        String colorName = null;

        int inputId = ParkingViewIds.carMakeInput;
        CharSequence makeText = ((TextInputEditText) fragment.findViewCached(inputId)).getText();
        // An empty make input is sent as null, not as an empty string.
        String carMake = makeText == null || makeText.length() == 0
                ? null
                : String.valueOf(((TextInputEditText) fragment.findViewCached(inputId)).getText());

        CarColor carColor = fragment.selectedColor;
        if (carColor != null) {
            // With no selected color, colorName stays null.
            colorName = carColor.getName();
        }
        presenter.createCar(registrationNumber, carMake, colorName);
    }

    /**
     * The dialog gets the current selection so it can start from it; the callback stores the new
     * pick and redraws the color row.
     */
    private static final void onColorPickerClicked(RegisterCarFragment fragment, View view) {
        Context context = fragment.requireContext();

        // Stores the picked color and shows it on the form.
        final class ColorSelectedCallback extends Lambda implements Function1 {
            ColorSelectedCallback() {
                super(1);
            }

            public final void onColorSelected(CarColor color) {
                RegisterCarFragment.setSelectedColor(fragment, color);
                RegisterCarFragment.onColorPicked(fragment, color);
            }

            @Override
            public Object invoke(Object color) {
                onColorSelected((CarColor) color);
                return Unit.INSTANCE;
            }
        }

        fragment.colorDialog = new ColorPickerDialog(
            context,
            fragment.carColors,
            fragment.selectedColor,
            new ColorSelectedCallback()
        );

        ColorPickerDialog colorPickerDialog = fragment.colorDialog;
        if (colorPickerDialog != null) {
            colorPickerDialog.show();
        }
    }

    @Override
    public void onCarColorsLoaded(CarColors carColors) {
        this.carColors = carColors;
        CarColor selectedColor = this.selectedColor;
        // A color the user already picked wins over the argument color. For example, with "red" as
        // the argument and white picked before a return from the info screen, the reload keeps
        // white.
        if (selectedColor == null) {
            String colorName = this.carColor;
            if (colorName != null) {
                this.selectedColor = CarColorUtils.Companion.findCarColor(colorName, carColors);
            }
        }
        CarColor carColor = this.selectedColor;
        if (carColor != null) {
            // Nothing is drawn when no color matched and none was picked.
            bindCarColor(carColor);
        }
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }

    // Looks a view up by id and caches it for later calls.
    public View findViewCached(int id) {
        Map<Integer, View> viewCache = this.viewCache;
        View view = viewCache.get(id);
        // Misses are not cached, so a lookup before the view exists returns null and a later call
        // tries again.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    public final PreferencesManager getPreferencesManager() {
        return preferencesManager;
    }

    public final RegisterCarPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onCarCreated(Car car) {
        // The listener runs first, then the notification, then the close.
        this.carCreatedListener.invoke(car);

        String registrationNumber = car.getRegistrationNumber();
        // Throws NullPointerException if the created car has no registration number, which skips
        // the broadcast and the close.
        Intrinsics.checkNotNull(registrationNumber);
        NotificationType notificationType2 = NotificationType.CREATE;
        broadcastCarNotification(new ParkingNotification(registrationNumber, notificationType2));
        closeScreen();
    }

    @Override // no.zenronix.loyaltyapp.components.parking.registration.RegisterCarView
    public void hideLoading() {
        // The presenter calls this after each create request ends, restoring both the register
        // button and the color row.
        ProgressBar progressBar = (ProgressBar) findViewCached(ParkingViewIds.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        Button button = (AppCompatButton) findViewCached(ParkingViewIds.registerButton);
        if (button != null) {
            button.setEnabled(true);
        }
        ((LinearLayout) findViewCached(ParkingViewIds.carColorLayout)).setClickable(true);
    }

    @Override // no.zenronix.loyaltyapp.components.parking.registration.RegisterCarView
    public void showLoading() {
        // Disables the register button and the color row while a request runs, so no second
        // registration or color change can start.
        Button button = (AppCompatButton) findViewCached(ParkingViewIds.registerButton);
        if (button != null) {
            button.setEnabled(false);
        }
        ((LinearLayout) findViewCached(ParkingViewIds.carColorLayout)).setClickable(false);

        ProgressBar progressBar = (ProgressBar) findViewCached(ParkingViewIds.progressBar);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showBottomSheet(Function0<Unit> execute) {
        ConfirmationDialog.DialogFactory dialogFactory = ConfirmationDialog.factory;
        Context context = requireContext();

        // The dialog built here runs execute on confirm; the presenter passes a retry of the
        // failed request.
        ConfirmationDialog.ConfirmationDialogBuilder confirmationDialog = dialogFactory.create(context);
        confirmationDialog.setOnConfirm(execute);

        confirmationDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before getPresenter, which reads the injected field.
        setupComponent();
        getPresenter().attachView(this);
        // The hosting activity has to implement ParkingActionListener, or this cast throws
        // ClassCastException.
        host = (ParkingActionListener) this.requireActivity();
        // String.valueOf turns the argument into the registration number that is sent to the
        // presenter.
        registrationNumber = String.valueOf(requireArguments().getString("registration_number"));
        carMake = requireArguments().getString("car_make");
        carColor = requireArguments().getString("car_color");


        return inflater.inflate(ParkingLayouts.fragmentRegisterCar, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching drops the view and disposes pending requests, so no callback reaches this
        // destroyed view; the cache is cleared so the next hierarchy finds its own views.
        getPresenter().detachView();
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The result arrives later through onCarColorsLoaded; a failed load leaves the color row
        // as it is.
        getPresenter().loadCarColors();

        TextView registrationNumberText = (TextView) findViewCached(ParkingViewIds.registrationNumberText);
        registrationNumberText.setText(this.registrationNumber);

        String make = this.carMake;
        if (make != null) {
            ((TextInputEditText) findViewCached(ParkingViewIds.carMakeInput)).setText(make);
        }

        TextView descriptionText = (TextView) findViewCached(ParkingViewIds.descriptionText);
        int infoRes = ParkingStrings.registrationInfo;
        final Object[] formatArgs = new Object[1];
        CarConfiguration carConfiguration = getPreferencesManager().loadCarConfiguration();
        // With no saved configuration, the format argument is null.
        formatArgs[0] = carConfiguration != null ? Integer.valueOf(carConfiguration.getCarValidityDays()) : null;
        descriptionText.setText(getString(infoRes, formatArgs));

        // Each listener is attached only when its view exists in the layout.
        ImageButton closeButton = (ImageButton) findViewCached(ParkingViewIds.closeButton);
        if (closeButton != null) {
            closeButton.setOnClickListener(clicked -> onCloseClicked(this, clicked));
        }

        ImageButton backButton = (ImageButton) findViewCached(ParkingViewIds.backButton);
        if (backButton != null) {
            backButton.setOnClickListener(clicked -> onBackClicked(this, clicked));
        }

        Button registerButton = (AppCompatButton) findViewCached(ParkingViewIds.registerButton);
        if (registerButton != null) {
            registerButton.setOnClickListener(clicked -> onRegisterClicked(this, clicked));
        }

        LinearLayout colorLayout = (LinearLayout) findViewCached(ParkingViewIds.carColorLayout);
        if (colorLayout != null) {
            colorLayout.setOnClickListener(clicked -> onColorPickerClicked(this, clicked));
        }

        TextView infoButton = (TextView) findViewCached(ParkingViewIds.infoButton);
        if (infoButton != null) {
            infoButton.setOnClickListener(clicked -> openInfoScreen(this, clicked));
        }
    }

    @Override
    public void showErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage(requireContext().getString(ParkingStrings.carRegistrationError));
        // The OK button has a null listener, so it only dismisses the dialog.
        builder.setPositiveButton(requireContext().getString(ParkingStrings.okButton), null);
        builder.create().show();
    }
}
