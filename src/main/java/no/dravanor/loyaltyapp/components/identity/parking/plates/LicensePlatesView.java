/*
 * Contract for the plates loader: one callback receives the plates, a load error or a token
 * expiry.
 */
package no.dravanor.loyaltyapp.components.identity.parking.plates;

import java.util.List;

public interface LicensePlatesView {
    void setCallback(PlatesCallback callback);
    interface PlatesCallback {
        void onTokenExpired();
        void onPlatesLoaded(List<String> plates);
        void onError();
    }
}
