package no.zenronix.loyaltyapp.components.parking;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.di.ParkingInjector;
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingGraph;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingInstanceHolder {
	private static ParkingGraph parkingSession;
	private static ParkingCarsController parkingController;

	public static final Companion Companion;

	static {
		Companion = new Companion(null);
	}

	public static final ParkingGraph getParkingSession() {
		return ParkingInstanceHolder.parkingSession;
	}

	public static final ParkingCarsController getParkingController() {
		return ParkingInstanceHolder.parkingController;
	}

	public static final void setParkingSession(ParkingGraph value) {
		ParkingInstanceHolder.parkingSession = value;
	}

	public static final void setParkingController(ParkingCarsController value) {
		ParkingInstanceHolder.parkingController = value;
	}

	public static final class Companion {
		private Companion() {
			
		}
		
		public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		public static /* synthetic */ void startFlow$default(Companion $completion, Context context, Function1 nextAction, boolean showWelcome, int i, Object object) {
			if((i & 4) != 0) {
				showWelcome = true;
			}
			$completion.startFlow(context, nextAction, showWelcome);
		}

		public final void startFlow(Context context, Function1<? super Intent, Unit> nextAction, boolean showWelcome) {
			ParkingCarsController parkingController = getParkingController();
			if(parkingController != null) {
				parkingController.start(context, nextAction, showWelcome);
			}
		}

		public final void stopFlow() {
			ParkingCarsController parkingController = getParkingController();
			if(parkingController != null) {
				parkingController.dispose();
			}
		}

		public final void initialize(Application application) {
			setParkingSession(ParkingInjector.INSTANCE.getComponent(application));
			ParkingGraph component = getParkingSession();
			ParkingCarsController parkingController = component == null ? null : component.getViewModelFactory();
			setParkingController(parkingController);
			ParkingGraph component2 = getParkingSession();
			PreferencesManager preferencesManager = component2 == null ? null : component2.getPreferences();
			if(preferencesManager != null) {
				preferencesManager.resetBenefitsAlert();
			}
		}

		public final void reset() {
			ParkingCarsController parkingController = getParkingController();
			if(parkingController != null) {
				parkingController.dispose();
			}
			ParkingGraph component = getParkingSession();
			ParkingData parkingData = component == null ? null : component.getParkingData();
			if(parkingData != null) {
				parkingData.reset();
			}
		}
	}
}
