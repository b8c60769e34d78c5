/*
 * Runs the parking flow as a pre-open step: run hands ParkingInstanceHolder the context plus a
 * ParkingResultHandler, and when the flow reports back, the handler either launches the returned
 * intent and finishes the current activity or calls the callback so the caller carries on.
 */
package com.zenronix.loyaltyapp.app;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import app.deeplink.matcher.PreOpenOperation;

import no.zenronix.loyaltyapp.components.parking.ParkingInstanceHolder;

public final class ParkingLauncher implements PreOpenOperation {

	@Override
	public void run(Context context, kotlin.jvm.functions.Function0<Unit> callBack) {
		ParkingInstanceHolder.Companion.startFlow(context, new ParkingResultHandler(context, callBack), false);
	}

	// Starts the intent handed back by the parking component, or falls through to the callback when there is none.
	final class ParkingResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
		 final Context context;
		 final kotlin.jvm.functions.Function0<Unit> callBack;

		ParkingResultHandler(Context context, kotlin.jvm.functions.Function0<Unit> callBack) {
			// Arity 1 matches Function1; invoke casts its single argument to Intent.
			super(1);
			this.context = context;
			this.callBack = callBack;
		}

		public final void handleResult(Intent intent) {
			if (intent != null) {
				context.startActivity(intent);
				((androidx.appcompat.app.AppCompatActivity) context).finish();
			} else {
				callBack.invoke();
			}

		}

		@Override
		public Object invoke(Object value) {
			handleResult((Intent) value);
			return Unit.INSTANCE;
		}
	}
}
