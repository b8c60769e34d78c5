package com.zenronix.loyaltyapp.app;

import android.content.Context;
import android.content.Intent;

import j.w;

import app.deeplink.matcher.PreOpenOperation;

import no.zenronix.loyaltyapp.components.parking.ParkingInstanceHolder;

public final class ParkingLauncher implements PreOpenOperation {

	@Override
	public void run(Context context, j.d0.c.a<w> callBack) {
		ParkingInstanceHolder.Companion.open(context, new ParkingResultHandler(context, callBack), false);
	}

	// Starts the intent handed back by the parking component, or falls through to the callback when there is none.
	final class ParkingResultHandler extends j.d0.d.m_2 implements j.d0.c.l_2 {
		 final Context context;
		 final j.d0.c.a<w> callBack;

		ParkingResultHandler(Context context, j.d0.c.a<w> callBack) {
			super(1);
			this.context = context;
			this.callBack = callBack;
		}

		public final void handleResult(Intent intent) {
			if (intent != null) {
				context.startActivity(intent);
				((androidx.appcompat.app.g_2) context).finish();
			} else {
				callBack.invoke();
			}

		}

		@Override
		public Object invoke(Object value) {
			handleResult((Intent) value);
			return w.a;
		}
	}
}
