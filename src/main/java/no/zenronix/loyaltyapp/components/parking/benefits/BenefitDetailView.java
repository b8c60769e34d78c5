/*
 * Marker type the detail presenter accepts as its view; it declares no methods.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

public interface BenefitDetailView {
}
