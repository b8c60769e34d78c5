/*
 * Connects a CarsView to the parking repository. loadAvailableColors, updateCar and deleteCar each
 * show progress, run the repository call on the io scheduler and deliver the result on the Android
 * main thread. Each hides progress in doFinally, which runs after success, error or disposal. All
 * subscriptions share one CompositeDisposable, so detachView cancels every request in flight.
 * Every callback checks the view for null, so results still update preferences or the data store
 * when no view is attached. Retryable update and delete failures give the view a callback that
 * repeats the same call.
 */
package no.zenronix.loyaltyapp.components.parking.cars;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.analytics.Analytics2;

import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.CarColors;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.errors.RetryableException;
import no.zenronix.loyaltyapp.components.parking.mapping.ParkingMapper;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class CarsPresenter {
  private final ParkingRepository repository;
  private final PreferencesManager preferences;
  /**
   * In-memory car list that findCarById scans and onUpdateSuccess merges into.
   */
  private final ParkingData dataStore;
  private final Analytics2 analytics;
  /**
   * detachView uses clear rather than dispose, so the composite still accepts new subscriptions
   * after the presenter is attached again.
   */
  private final CompositeDisposable disposables;
  /**
   * Null until attachView and again after detachView.
   */
  private CarsView view;

  public CarsPresenter(
      ParkingRepository parkingRepository,
      PreferencesManager preferencesManager,
      ParkingData dataStore,
      Analytics2 analytics) {
    Intrinsics.checkNotNullParameter(parkingRepository, "parkingRepository");
    Intrinsics.checkNotNullParameter(preferencesManager, "preferencesManager");
    Intrinsics.checkNotNullParameter(dataStore, "dataStore");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    this.repository = parkingRepository;
    this.preferences = preferencesManager;
    this.dataStore = dataStore;
    this.analytics = analytics;
    this.disposables = new CompositeDisposable();
  }

  public final void attachView(CarsView view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
  }

  /**
   * The view is nulled before disposal, so the doFinally hooks that run when requests are
   * cancelled skip hideProgress on the departing view.
   */
  public final void detachView() {
    view = null;
    disposables.clear();
  }

  public final void loadAvailableColors() {
    if (view != null) {
      view.showProgress();
    }
    // An error only hides progress: ignoreError drops it, so the view gets no retry prompt.
    disposables.add(repository.getAvailableCarsColors()
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> hideProgressAfterColors(this))
        .subscribe((colors) -> onColorsLoaded(this, colors), (error) -> ignoreError(error)));
  }

  /**
   * Scans the store in order and returns the first car with this id, or null if none matches. Cars
   * with a null id never match.
   */
  public final Car findCarById(int id) {
    for (Car car : dataStore.getCars()) {
      Integer carId = car.getId();
      if (carId != null && carId == id) {
        return car;
      }
    }
    return null;
  }

  public final void updateCar(Car car) {
    Intrinsics.checkNotNullParameter(car, "car");
    if (view != null) {
      view.showProgress();
    }
    CompositeDisposable disposables = this.disposables;
    ParkingRepository repository = this.repository;
    Integer carId = car.getId();
    // A car without an id throws here, after progress is shown and before any request is sent.
    Intrinsics.checkNotNull(carId);
    disposables.add(repository.updateCar(
            carId,
            ParkingMapper.Companion.toCarModel(car))
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> hideProgressAfterUpdate(this))
        .subscribe((updated) -> onUpdateSuccess(this, updated), (error) -> onUpdateError(this, car, error)));
  }

  /**
   * On success the car emitted by the delete call goes to onCarSelected and is shown with showCar.
   */
  public final void deleteCar(int id) {
    if (view != null) {
      view.showProgress();
    }
    disposables.add(repository.deleteCar(id)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
        .doFinally(() -> hideProgressAfterDelete(this))
        .subscribe((car) -> onCarSelected(this, car), (error) -> onDeleteError(this, id, error)));
  }

  /**
   * Only forwards the plate to analytics; the view and the repository are not touched.
   */
  public final void trackLicensePlate(String licensePlate) {
    Intrinsics.checkNotNullParameter(licensePlate, "licensePlate");
    analytics.trackLicensePlate(licensePlate);
  }

  /**
   * Only a RetryableException offers a retry, bound to the same id. Any other error is dropped,
   * and only the progress hiding in doFinally happens.
   */
  private static final void onDeleteError(CarsPresenter this$0, int id, Throwable error) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (error instanceof RetryableException) {
      CarsView carsView = this$0.view;
      if (carsView != null) {
        carsView.showRetry(new DeleteRetry(this$0, id));
      }
    }
  }

  /**
   * Runs through doFinally. The null check covers the case where detachView cancelled the request.
   */
  private static final void hideProgressAfterUpdate(CarsPresenter this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (this$0.view != null) {
      this$0.view.hideProgress();
    }
  }

  /**
   * The retry prompt holds the same Car instance, so a retry sends the same data again.
   */
  private static final void onUpdateError(CarsPresenter this$0, Car car, Throwable error) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    Intrinsics.checkNotNullParameter(car, "$car");
    if (error instanceof RetryableException) {
      CarsView carsView = this$0.view;
      if (carsView != null) {
        carsView.showRetry(new UpdateRetry(this$0, car));
      }
    }
  }

  /**
   * Merges the server's copy into the store, then looks the car up again by id. The view gets the
   * stored entry, not the emitted object.
   */
  private static final void onUpdateSuccess(CarsPresenter this$0, Car updated) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    this$0.dataStore.mergeCars(CollectionsKt.listOf(updated));
    CarsView carsView = this$0.view;
    if (carsView != null) {
      // Show the stored copy of the updated car; it must be present after the merge.
      Iterator<Car> iterator = this$0.dataStore.getCars().iterator();
      Car match;
      do {
        if (!iterator.hasNext()) {
          // Thrown from the success callback if the merged car is not in the store.
          throw new NoSuchElementException("Collection contains no element matching the predicate.");
        }
        match = iterator.next();
      } while (!Intrinsics.areEqual(match.getId(), updated.getId()));
      carsView.showCarUpdated(match);
    }
  }

  /**
   * Hides progress after a delete ends or is cancelled, once a view is attached.
   */
  private static final void hideProgressAfterDelete(CarsPresenter this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (this$0.view != null) {
      this$0.view.hideProgress();
    }
  }

  private static final void onCarSelected(CarsPresenter this$0, Car car) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (this$0.view != null) {
      CarsView carsView = this$0.view;
      // Throws only while a view is attached; without a view a null result is never checked.
      Intrinsics.checkNotNullExpressionValue(car, "it");
      carsView.showCar(car);
    }
  }

  /**
   * Hides progress after the colors request ends or is cancelled.
   */
  private static final void hideProgressAfterColors(CarsPresenter this$0) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    if (this$0.view != null) {
      this$0.view.hideProgress();
    }
  }

  private static final void onColorsLoaded(CarsPresenter this$0, CarColors colors) {
    Intrinsics.checkNotNullParameter(this$0, "this$0");
    PreferencesManager preferences = this$0.preferences;
    Intrinsics.checkNotNullExpressionValue(colors, "it");
    // The colors are saved before the view check, so they are stored even when no view is
    // attached.
    preferences.saveCarColors(colors);
    if (this$0.view != null) {
      this$0.view.showColors(colors);
    }
  }

  private static final void ignoreError(Throwable error) {}

  /**
   * Retry callback passed to showRetry. Invoking it calls updateCar again, which shows progress
   * and sends a fresh request. super(0) declares zero arguments, matching Function0.
   */
  private static final class UpdateRetry extends Lambda implements kotlin.jvm.functions.Function0 {
    private final CarsPresenter presenter;
    private final Car car;

    UpdateRetry(CarsPresenter presenter, Car car) {
      super(0);
      this.presenter = presenter;
      this.car = car;
    }

    @Override
    public Object invoke() {
      presenter.updateCar(car);
      return Unit.INSTANCE;
    }
  }

  /**
   * Retry callback for deleteCar. Invoking it repeats the delete for the stored id, with progress
   * and error handling the same as the first call.
   */
  private static final class DeleteRetry extends Lambda implements kotlin.jvm.functions.Function0 {
    private final CarsPresenter presenter;
    private final int id;

    DeleteRetry(CarsPresenter presenter, int id) {
      super(0);
      this.presenter = presenter;
      this.id = id;
    }

    @Override
    public Object invoke() {
      presenter.deleteCar(id);
      return Unit.INSTANCE;
    }
  }
}
