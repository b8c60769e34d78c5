package no.dravanor.loyaltyapp.components.offers.views.offers;

/** What the offers screen shows; the ordinal is the child of its view flipper. */
public enum OffersViewState {
    LOADING,
    CONTENT,
    ERROR,
    EMPTY,
    NO_FILTER_RESULTS
}
