/*
 * Loading, error and loaded states passed to the view's showState.
 */
package no.dravanor.loyaltyapp.components.offers.views.offerDetails;

public enum OfferDetailsState {
    LOADING,
    ERROR,
    LOADED;
}
