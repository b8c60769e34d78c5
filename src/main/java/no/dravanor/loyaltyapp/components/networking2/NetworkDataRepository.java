/*
 * Ties the repository's availability check to device network connectivity.
 */
package no.dravanor.loyaltyapp.components.networking2;

public abstract class NetworkDataRepository extends DataRepository<NetworkConnectivityChecker> {
	protected NetworkDataRepository(NetworkConnectivityChecker checker) {
		super(checker);
	}
}
