package no.zenronix.loyaltyapp.components.parking.benefits;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.internal.Intrinsics;

import l.a.a.a.a.a.c_2;

import no.zenronix.loyaltyapp.components.parking.api.ParkingRepository;

public final class BenefitDetailPresenter {

        private BenefitDetailView view;
        private final c_2 analytics;
        private final io.reactivex.disposables.CompositeDisposable disposables;

        public BenefitDetailPresenter(ParkingRepository parkingRepository, c_2 analytics) {
                Intrinsics.checkNotNullParameter(parkingRepository, "parkingRepository");
                Intrinsics.checkNotNullParameter(analytics, "analytics");
                this.analytics = analytics;
                disposables = new CompositeDisposable();
        }

        public final void attach(BenefitDetailView view, int benefitId) {
                Intrinsics.checkNotNullParameter(view, "view");
                this.view = view;
                analytics.M(benefitId);
        }

        public final void detach() {
                disposables.d();
        }
}
