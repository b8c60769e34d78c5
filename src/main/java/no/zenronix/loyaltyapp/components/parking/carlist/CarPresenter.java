/*
 * Mediates between a car-list screen and the parking repository. Each public action starts an
 * RxJava request on the io scheduler and delivers its result on the Android main thread. The
 * result updates the shared ParkingData store, and the store's cars are then pushed to the view.
 * The view is optional: attachView sets it and detachView clears it, so every callback checks it
 * for null first. All subscriptions go into one CompositeDisposable, which detachView clears.
 * Network failures register a retry action on the view, and a 470 response to loading cars
 * installs a session callback that reloads the cars on success.
 */
package no.zenronix.loyaltyapp.components.parking.carlist;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.zenronix.loyaltyapp.components.parking.LoyaltyConfig;
import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.Benefit;
import no.zenronix.loyaltyapp.components.parking.colors.Car;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.errors.NetworkException;
import no.zenronix.loyaltyapp.components.parking.mapping.ParkingMapper;

import retrofit2.HttpException;

/**
 * Presenter class that encapsulates business logic related to managing cars.
 *
 * All calling methods are non-blocking.
 */
public final class CarPresenter
{
    private final ParkingRepository repository;
    /**
     * Shared data holder whose car list addCar and removeCar edit in place, and into which the
     * load and renew results are merged.
     */
    private final ParkingData store;
    private final LoyaltyConfig config;
    /**
     * Holds every pending request so detachView can dispose them together; clear() leaves it
     * usable for requests made after the view is attached again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Null before attachView and after detachView; each callback copies it into a local before
     * using it.
     */
    private CarListView view;

    public CarPresenter(ParkingRepository parkingRepository, ParkingData dataStore,
                        LoyaltyConfig config)
    {
        repository = parkingRepository;
        store = dataStore;
        this.config = config;
    }

    /**
     * Refreshes the session and reloads the cars once it succeeds.
     */
    private final void registerSessionListener()
    {
        // The callback keeps a reference to this presenter; its success path calls loadCars, which
        // can meet another 470 and call this method again.
        config.getRefreshTokenDelegate().setCallback(new CallbackHost.Callback2()
        {
            @Override
            public void success()
            {
                loadCars();
            }

            @Override
            public void error(Throwable e)
            {
                // Failures are ignored.
            }

            @Override
            public void tokenExpired()
            {
                // On an expired token the post-logout operation runs first, and only then is any
                // open dialog on the view dismissed.
                config.getPostLogoutOperation().execute();
                CarListView currentView = view;
                if (currentView != null)
                    currentView.dismissDialog();
            }
        });
    }

    /**
     * Adds a car to the top of the list.
     */
    public final void addCar(Car car)
    {
        // Index 0 puts the new car first; nothing checks whether a car with the same id is already
        // in the list.
        store.getCars().add(0, car);
        if(view != null)
            view.showCars(store.getCars());
    }

    /**
     * Removes the car from the locally stored list.
     */
    public final void removeCar(Car car)
    {
        // Linear search by id with Objects.equals, so only the first car with a matching id is
        // removed, and a null id matches another null id.
        Iterator<Car> iterator = store.getCars().iterator();
        int carIndex = 0;
        while (true)
        {
            if (!iterator.hasNext())
            {
                carIndex = -1;
                break;
            }
            if (Objects.equals(iterator.next().getId(), car.getId()))
                break;
            carIndex++;
        }
        // When no car matches, carIndex stays -1 and the list is left unchanged, but the view is
        // still notified below.
        if (carIndex != -1)
            store.getCars().remove(carIndex);

        if (view != null)
        {
            view.showCar(car);
        }
    }

    /**
     * Renews the car with the server.
     */
    public final void renewCar(final Car car)
    {
        Integer carId = car.getId();
        // Throws NullPointerException before any request is sent if the car has no id.
        Objects.requireNonNull(carId);
        // Work runs on the io scheduler and results arrive on the main thread, so both handlers
        // may touch the view directly.
        disposables.add(repository.renewCar(carId, ParkingMapper.Companion.toCarModel(car))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(renewedCar -> onCarRenewed(this, renewedCar), error -> onRenewFailed(this, car, error)));
    }

    private static final void onCarRenewed(CarPresenter presenter, Car renewedCar)
    {
        // The server's copy is merged into the store first, and the view then gets the stored car
        // with the same id, not renewedCar itself.
        presenter.store.mergeCars(CollectionsKt.listOf(renewedCar));
        CarListView currentView = presenter.view;
        if (currentView != null)
        {
            Iterator<Car> iterator = presenter.store.getCars().iterator();
            Car storedCar;
            do
            {
                // If the merged list holds no car with the renewed car's id, this throws
                // NoSuchElementException on the main thread.
                if (!iterator.hasNext())
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                storedCar = iterator.next();
            } while (!Objects.equals(storedCar.getId(), renewedCar.getId()));
            currentView.showCarRenewal(storedCar);
        }

    }

    private static final void onRenewFailed(final CarPresenter presenter, final Car car, final Throwable error)
    {
        // Only NetworkException offers a retry; any other failure is dropped without telling the
        // view.
        if(error instanceof NetworkException)
        {
            CarListView currentView = presenter.view;
            if(currentView != null)
            {
                // The retry repeats renewCar with the original car; it returns Unit.INSTANCE
                // because the view takes a Kotlin Function0.
                currentView.setOnRefresh(() -> {
                    presenter.renewCar(car);
                    return Unit.INSTANCE;
                });
            }
        }

    }

    /**
     * Attach view to the presenter.
     */
    public final void attachView(CarListView view)
    {
        this.view = view;
    }

    /**
     * Loads the benefits and tells the view whether any of them is inactive.
     */
    public final void loadBenefits()
    {
        // Errors go to ignoreError, so a failed benefits load leaves both the store and the view
        // unchanged.
        disposables.add(repository.getBenefits()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(benefits -> onBenefitsLoaded(this, benefits), error -> ignoreError(error)));
    }

    private static final void onBenefitsLoaded(CarPresenter presenter, Benefit[] benefits)
    {
        // The full array is stored before filtering, so the store keeps active and inactive
        // benefits alike.
        presenter.store.setBenefits(benefits);

        final Collection<Benefit> inactiveBenefits = new ArrayList<>();
        for (Benefit benefit : benefits)
        {
            if(!benefit.isActive())
                inactiveBenefits.add(benefit);
        }

        CarListView currentView = presenter.view;
        // True when at least one benefit is inactive: for [active, inactive] the list has one
        // entry and the view gets true, while an empty array gives false.
        if(currentView != null)
            currentView.setRefreshing2(!inactiveBenefits.isEmpty());

    }

    private static final void ignoreError(Throwable error)
    {
    }

    /**
     * Deletes the car on the server.
     */
    public final void deleteCar(final Car car)
    {
        Integer carId = car.getId();
        Objects.requireNonNull(carId);
        // Uses the same threading as renewCar; on success the car returned by the server is
        // removed locally, matched by id.
        disposables.add(repository.deleteCar(carId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(deletedCar -> onCarDeleted(this, deletedCar), error -> onDeleteFailed(this, car, error)));
    }

    private static final void onCarDeleted(CarPresenter presenter, Car deletedCar)
    {
        presenter.removeCar(deletedCar);
    }

    private static final void onDeleteFailed(final CarPresenter presenter, final Car car, final Throwable error)
    {
        // As with renewing, only network errors install a retry, which repeats deleteCar with the
        // original car.
        if(error instanceof NetworkException)
        {
            CarListView currentView = presenter.view;
            if(currentView != null)
            {
                currentView.setOnRefresh(() -> {
                    presenter.deleteCar(car);
                    return Unit.INSTANCE;
                });
            }
        }

    }

    /**
     * Detaches the view and disposes pending requests.
     */
    public final void detachView()
    {
        // With the view cleared and in-flight requests disposed by clear(), no pending handler
        // runs against a stale screen.
        view = null;
        disposables.clear();
    }

    /**
     * Loads the cars from the server.
     */
    public final void loadCars()
    {
        CarListView currentView = view;
        // The loading indicator is shown only if a view is attached at the time of the call.
        if(currentView != null)
            currentView.showLoading();

        // doFinally hides the indicator whether the load succeeds, fails or is disposed.
        disposables.add(repository.getCars().subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(() -> onCarsFetchFinished(this))
                .subscribe(carsList -> onCarsLoaded(this, carsList), error -> onCarsFailed(this, error)));
    }

    private static final void onCarsLoaded(CarPresenter presenter, List carsList)
    {
        // The fetched list is merged into the store, and the view gets the store's combined list
        // rather than the raw response.
        presenter.store.mergeCars(carsList);
        CarListView currentView = presenter.view;
        if(currentView != null)
            currentView.showCars(presenter.store.getCars());

    }

    private static final void onCarsFetchFinished(CarPresenter presenter)
    {
        CarListView currentView = presenter.view;
        if(currentView != null)
            currentView.hideLoading();

    }

    private static final void onCarsFailed(final CarPresenter presenter, Throwable error)
    {
        CarListView currentView;
        // There are three outcomes: a network error installs loadCars as the retry, HTTP 470
        // installs the session listener, and any other error shows an empty list.
        if(error instanceof NetworkException)
        {
            currentView = presenter.view;
            if(currentView != null)
            {
                currentView.setOnRefresh(() -> {
                    presenter.loadCars();
                    return Unit.INSTANCE;
                });
            }
        } else if(error instanceof HttpException && ((HttpException)error).code() == 470)
        {
            // Status 470 triggers a session refresh, after which the cars are loaded again
            presenter.registerSessionListener();
        } else
        {
            currentView = presenter.view;
            if(currentView != null)
                currentView.showCars(CollectionsKt.emptyList());
        }

    }

    /**
     * Shows locally stored cars if any or loads them from network if local ones are missing. Called to
     * update the view when there is no need to force a new data fetch from remote repository.
     */
    public final void refreshCars()
    {
        if(!store.getCars().isEmpty())
        {
            CarListView currentView = view;
            if(currentView != null)
                currentView.showCars(store.getCars());
        } else
        {
            // This path also shows and later hides the loading indicator.
            loadCars();
        }

    }

    /**
     * Both getters read the store directly, so they reflect cars added or removed locally without
     * a network call.
     */
    public final int getCarCount()
    {
        return store.getCars().size();
    }

    public final boolean hasNoCars()
    {
        return store.getCars().isEmpty();
    }

}
