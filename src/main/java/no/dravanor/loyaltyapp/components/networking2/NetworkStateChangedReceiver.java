/*
 * Turns every broadcast it receives, whatever its intent, into a NetworkStateChangedEvent on the
 * default EventBus, where NetworkConnectivityChecker instances re-read connectivity.
 */
package no.dravanor.loyaltyapp.components.networking2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import no.dravanor.loyaltyapp.components.networking2.event.NetworkStateChangedEvent;

import org.greenrobot.eventbus.EventBus;

public class NetworkStateChangedReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		EventBus.getDefault().post(new NetworkStateChangedEvent());
	}

}
