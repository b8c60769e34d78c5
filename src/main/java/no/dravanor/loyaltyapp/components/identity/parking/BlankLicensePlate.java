/*
 * A mutable entry that starts empty and is updated as the user types into its row.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

// a plate being typed in
public final class BlankLicensePlate extends LicensePlateEntry {
    private String value = "";

    @Override
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
