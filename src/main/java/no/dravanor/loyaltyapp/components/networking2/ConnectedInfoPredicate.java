/*
 * Stateless predicate that accepts a NetworkInfo only when it reports itself connected.
 * NetworkConnectivityChecker shares its single instance as the default test for isOnline.
 */
package no.dravanor.loyaltyapp.components.networking2;

import android.net.NetworkInfo;

final class ConnectedInfoPredicate implements NetworkConnectivityChecker.NetworkInfoPredicate {

	private static final ConnectedInfoPredicate INSTANCE = new ConnectedInfoPredicate();

	private ConnectedInfoPredicate() {
	}

	public static NetworkConnectivityChecker.NetworkInfoPredicate getInstance() {
		return INSTANCE;
	}

	@Override
	public Boolean call(NetworkInfo t) {
		return t.isConnected();
	}
}
