/*
 * Marker interface with no methods, implemented by ProfileLoader.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

public interface ProfileLoaderContract {
}
