/*
 * Row events from the plate list, passed on to the presenter by position.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

public interface PlateListener {
    void onItemClicked(int position);

    void onPlateChanged(int position, String value);

    void onAddPressed();
}
