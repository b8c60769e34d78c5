/*
 * An immutable entry for a plate loaded from the profile.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import java.util.Objects;

// a plate saved on the member profile
public final class RegisteredLicensePlate extends LicensePlateEntry {
    private final String value;

    public RegisteredLicensePlate(String value) {
        this.value = value;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        // Equal when both are registered plates with equal text, null included, which keeps it in
        // line with hashCode below.
        return o instanceof RegisteredLicensePlate && Objects.equals(value, ((RegisteredLicensePlate) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
