/*
 * Presenter for the benefit detail screen. attach stores the view and reports the opening of the
 * benefit with its id to analytics. detach clears the composite disposable. The fragment calls
 * attach in onCreateView and detach in onDestroyView.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import app.analytics.Analytics2;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;

public final class BenefitDetailPresenter {

        private BenefitDetailView view;
        private final Analytics2 analytics;
        /**
         * clear() disposes the held subscriptions but leaves the container usable, so attach and
         * detach cycles can repeat, which would not work after dispose().
         */
        private final io.reactivex.disposables.CompositeDisposable disposables;

        public BenefitDetailPresenter(ParkingRepository parkingRepository, Analytics2 analytics) {
                Intrinsics.checkNotNullParameter(parkingRepository, "parkingRepository");
                Intrinsics.checkNotNullParameter(analytics, "analytics");
                this.analytics = analytics;
                disposables = new CompositeDisposable();
        }

        /**
         * Called on every onCreateView, so the analytics event is sent once per view creation.
         */
        public final void attach(BenefitDetailView view, int benefitId) {
                Intrinsics.checkNotNullParameter(view, "view");
                this.view = view;
                analytics.trackBenefitDetailsOpened(benefitId);
        }

        public final void detach() {
                disposables.clear();
        }
}
