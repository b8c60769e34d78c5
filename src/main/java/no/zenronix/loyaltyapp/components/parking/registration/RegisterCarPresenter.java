/*
 * Drives the registration form. The view is set by attachView and cleared by detachView, and each
 * callback checks it for null. Repository calls run on the RxJava io scheduler and deliver on the
 * Android main thread, and their subscriptions collect in one CompositeDisposable. createCar shows
 * loading and posts the car. Success goes to onCarCreated, and failures are sorted into a retry
 * prompt or an error dialog. Loading is hidden once the request ends. loadCarColors saves the
 * color list to preferences and passes it to the view.
 */
package no.zenronix.loyaltyapp.components.parking.registration;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;

import okhttp3.ResponseBody;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.api.model.CarDataModel;
import no.zenronix.loyaltyapp.components.parking.api.model.CarModel;
import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.CarColors;
import no.zenronix.loyaltyapp.components.parking.errors.ErrorResponseParser;
import no.zenronix.loyaltyapp.components.parking.errors.NetworkException;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

import retrofit2.HttpException;
import retrofit2.Response;

public final class RegisterCarPresenter {
    /**
     * Holds every running subscription so detachView can dispose them together.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final ParkingRepository parkingRepository;
    private final PreferencesManager preferencesManager;
    /**
     * Null while detached; results that arrive then are dropped.
     */
    private RegisterCarView view;

    public RegisterCarPresenter(ParkingRepository parkingRepository, PreferencesManager preferencesManager) {
        this.parkingRepository = parkingRepository;
        this.preferencesManager = preferencesManager;
    }

    /**
     * Runs from doFinally, after success or error handling, and also when the request is disposed.
     */
    private static final void onCreateCarComplete(RegisterCarPresenter presenter) {
        RegisterCarView carView = presenter.view;
        if (carView != null) {
            carView.hideLoading();
        }
    }

    private static final void notifyCarCreated(RegisterCarPresenter presenter, Car car) {
        RegisterCarView carView = presenter.view;
        if (carView != null) {
            carView.onCarCreated(car);
        }
    }

    /**
     * A failed color load is ignored: the view gets no colors and no error is shown.
     */
    private static final void ignoreError(Throwable th) {
    }

    /**
     * A NetworkException offers a retry through the bottom sheet. Any other error ends in the
     * error dialog, for example an HTTP 500 or a 422 without recognized errors, and nothing is
     * shown while the view is detached.
     */
    private static final void handleCreateError(
            RegisterCarPresenter presenter,
            String registrationNumber,
            String carMake,
            String carColor,
            Throwable th) throws IOException {
        if (th instanceof NetworkException) {
            RegisterCarView carView = presenter.view;
            if (carView != null) {
                // Repeats the same request when the user confirms.
                final class RetryCreateCar extends Lambda implements Function0 {
                    RetryCreateCar() {
                        super(0);
                    }

                    public final void retry() {
                        // The retry goes through createCar again, so loading is shown again and a
                        // new subscription is added.
                        presenter.createCar(registrationNumber, carMake, carColor);
                    }

                    @Override
                    public Object invoke() {
                        retry();
                        return Unit.INSTANCE;
                    }
                }
                carView.showBottomSheet(new RetryCreateCar());
            }
        } else if (th instanceof HttpException) {
            HttpException httpException = (HttpException) th;
            // 422: the server rejected the submitted car data.
            if (httpException.code() == 422) {
                Response response = httpException.response();
                String errorText = null;
                if (response != null) {
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        // OkHttp's string() consumes the body, so it can be read only once.
                        errorText = errorBody.string();
                    }
                }
                // Both outcomes show the same error dialog.
                if (new ErrorResponseParser().hasErrors(errorText)) {
                    RegisterCarView carView2 = presenter.view;
                    if (carView2 != null) {
                        carView2.showErrorDialog();
                    }
                } else {
                    showCreateError(presenter);
                }
            } else {
                showCreateError(presenter);
            }
        } else {
            showCreateError(presenter);
        }
    }

    private static void showCreateError(RegisterCarPresenter presenter) {
        RegisterCarView carView = presenter.view;
        if (carView != null) {
            carView.showErrorDialog();
        }
    }

    private static final void handleCarColorsLoaded(RegisterCarPresenter presenter, CarColors carColors) {
        PreferencesManager preferencesManager = presenter.preferencesManager;
        // The colors are saved before the view check, so they are stored even when no view is
        // attached.
        preferencesManager.saveCarColors(carColors);
        RegisterCarView carView = presenter.view;
        if (carView != null) {
            carView.onCarColorsLoaded(carColors);
        }
    }

    public final void attachView(RegisterCarView carView) {
        this.view = carView;
    }

    public final void createCar(String registrationNumber, String carMake, String carColor) {
        RegisterCarView carView = this.view;
        if (carView != null) {
            carView.showLoading();
        }

        // Only the registration number, color name and make are filled; the other CarDataModel
        // arguments are null.
        this.disposables.add(this.parkingRepository.createCar(new CarModel(new CarDataModel(null, null, registrationNumber, carColor, carMake, null, null, null))).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).doFinally(() -> onCreateCarComplete(this)).subscribe(car -> notifyCarCreated(this, car), error -> handleCreateError(this, registrationNumber, carMake, carColor, error)));
    }

    public final void detachView() {
        // The view is cleared before disposing, so the doFinally that disposal can trigger finds
        // no view to update.
        this.view = null;
        this.disposables.clear();
    }

    public final void loadCarColors() {
        this.disposables.add(this.parkingRepository.getAvailableCarsColors().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(carColors -> handleCarColorsLoaded(this, carColors), error -> ignoreError(error)));
    }
}
