/*
 * A single shared instance with an empty value marks the add row; the private constructor keeps it
 * unique.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

// the "+" row below the plates
public final class AddLicensePlateItem extends LicensePlateEntry {
    public static final AddLicensePlateItem INSTANCE = new AddLicensePlateItem();

    private AddLicensePlateItem() {
    }

    @Override
    public String getValue() {
        return "";
    }
}
