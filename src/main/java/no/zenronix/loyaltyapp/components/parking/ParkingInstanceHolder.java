/*
 * Process-wide static holder for the parking dependency graph and its cars controller.
 * Companion.initialize must run first: it builds the component from the Application, takes the
 * controller from it and resets the benefits alert. Until then both statics are null, and
 * startFlow, stopFlow and reset do nothing. startFlow and stopFlow forward to the controller,
 * while reset disposes the controller and resets the tracker data but keeps both references.
 */
package no.zenronix.loyaltyapp.components.parking;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import no.zenronix.loyaltyapp.components.parking.colors.ParkingData;
import no.zenronix.loyaltyapp.components.parking.di.ParkingComponentHolder;
import no.zenronix.loyaltyapp.components.parking.di.component.ParkingComponent;
import no.zenronix.loyaltyapp.components.parking.mapping.PreferencesManager;

public final class ParkingInstanceHolder {
	/**
	 * Null until Companion.initialize runs; the public setters can also replace it at any time.
	 */
	private static ParkingComponent parkingSession;
	private static ParkingCarsController parkingController;

	public static final Companion Companion;

	static {
		Companion = new Companion(null);
	}

	public static final ParkingComponent getParkingSession() {
		return ParkingInstanceHolder.parkingSession;
	}

	public static final ParkingCarsController getParkingController() {
		return ParkingInstanceHolder.parkingController;
	}

	public static final void setParkingSession(ParkingComponent value) {
		ParkingInstanceHolder.parkingSession = value;
	}

	public static final void setParkingController(ParkingCarsController value) {
		ParkingInstanceHolder.parkingController = value;
	}

	/** Ends the parking session: stops the flow and forgets the cars, benefits and notifications. */
	public static final void clear() {
		Companion.reset();
	}

	/** The parking check with its welcome dialog (Companion.startFlow with showWelcome = true). */
	public static final void startFlow(Context context, Function1<? super Intent, Unit> nextAction) {
		Companion.startFlow(context, nextAction, true);
	}

	public static final class Companion {
		private Companion() {
			
		}
		
		public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}

		/**
		 * Kotlin default-argument bridge where mask bit 4 marks showWelcome as omitted, so it
		 * becomes true. For example, i = 4 gives true, while i = 0 keeps the passed value.
		 */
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
			setParkingSession(ParkingComponentHolder.INSTANCE.getComponent(application));
			ParkingComponent component = getParkingSession();
			// getViewModelFactory supplies the ParkingCarsController that becomes the shared
			// controller; a null component leaves the controller null.
			ParkingCarsController parkingController = component == null ? null : component.getViewModelFactory();
			setParkingController(parkingController);
			ParkingComponent component2 = getParkingSession();
			PreferencesManager preferencesManager = component2 == null ? null : component2.getPreferences();
			if(preferencesManager != null) {
				// Runs on every initialize call, each time the graph is built again.
				preferencesManager.resetBenefitsAlert();
			}
		}

		public final void reset() {
			ParkingCarsController parkingController = getParkingController();
			if(parkingController != null) {
				parkingController.dispose();
			}
			ParkingComponent component = getParkingSession();
			// In this component, getTracker returns ParkingData. reset keeps both static
			// references, so a later startFlow still reaches the same controller.
			ParkingData parkingData = component == null ? null : component.getTracker();
			if(parkingData != null) {
				parkingData.reset();
			}
		}
	}
}
