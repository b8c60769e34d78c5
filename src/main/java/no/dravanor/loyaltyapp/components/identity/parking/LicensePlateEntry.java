/*
 * Base of the licence plate list rows; each exposes one string value.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

public abstract class LicensePlateEntry {

    public abstract String getValue();
}
