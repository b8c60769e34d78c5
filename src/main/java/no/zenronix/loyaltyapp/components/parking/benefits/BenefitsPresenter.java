/*
 * Moves benefit data between the repository, the shared ParkingData store and an attached
 * BenefitsView. displayBenefits shows stored benefits, or loads them when none are stored.
 * loadBenefits fetches on an IO thread and delivers on the main thread, then stores the result and
 * pushes it to the view. Network errors offer a retry. The view is nullable: detachView clears it
 * and cancels subscriptions, and each callback checks it first.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;

import app.analytics.Analytics2;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;
import no.zenronix.loyaltyapp.components.parking.colors.Benefit;
import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.errors.NetworkException;

import timber.log.Timber;

public final class BenefitsPresenter {
    private final ParkingRepository parkingRepository;
    private final ParkingData dataStore;
    private final Analytics2 analytics;
    /**
     * clear() disposes the pending requests but leaves the container usable, so loads can start
     * again after a later attachView.
     */
    private final CompositeDisposable disposables;
    private BenefitsView view;

    public BenefitsPresenter(ParkingRepository parkingRepository, ParkingData dataStore, Analytics2 analytics) {
        this.parkingRepository = parkingRepository;
        this.dataStore = dataStore;
        this.analytics = analytics;
        this.disposables = new CompositeDisposable();
    }

    public final void attachView(BenefitsView view) {
        this.view = view;
        this.analytics.trackBenefitsViewed();
    }

    public final void detachView() {
        this.view = null;
        this.disposables.clear();
    }

    public final boolean hasSingleBenefit() {
        return this.dataStore.getBenefits().length == 1;
    }

    public final Benefit getFirstBenefit() {
        // Throws ArrayIndexOutOfBoundsException when nothing is stored, so call it only after
        // hasSingleBenefit returns true.
        return this.dataStore.getBenefits()[0];
    }

    public final void loadBenefits() {
        this.disposables.add(this.parkingRepository.getBenefits()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBenefitsLoaded, this::onBenefitsError));
    }

    private void onBenefitsLoaded(Benefit[] benefits) {
        // The result is stored before it is shown, so the next view creation can use it through
        // displayBenefits or the single-benefit shortcut.
        this.dataStore.setBenefits(benefits);
        BenefitsView currentView = this.view;
        if (currentView != null) {
            currentView.showBenefits(this.dataStore.getBenefits());
        }
    }

    private void onBenefitsError(Throwable error) {
        // Only a NetworkException offers a retry; every error is logged. Each confirmed retry
        // starts a new request through loadBenefits.
        if (error instanceof NetworkException) {
            BenefitsView currentView = this.view;
            if (currentView != null) {
                currentView.showRetry(() -> {
                    this.loadBenefits();
                    return Unit.INSTANCE;
                });
            }
        }
        Timber.d("HERE Benefits loading error: %s", error.getMessage());
    }

    public final void displayBenefits() {
        // An empty stored array counts as not loaded, so an empty result leads to a new network
        // load on every displayBenefits call.
        boolean hasBenefits = this.dataStore.getBenefits().length != 0;
        if (hasBenefits) {
            BenefitsView currentView = this.view;
            if (currentView != null) {
                currentView.showBenefits(this.dataStore.getBenefits());
            }
        } else {
            this.loadBenefits();
        }

    }

}
