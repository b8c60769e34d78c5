/*
 * The two kinds of filter category: shops and tags.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

public enum FilterType {
    SHOPS,
    TAGS
}
