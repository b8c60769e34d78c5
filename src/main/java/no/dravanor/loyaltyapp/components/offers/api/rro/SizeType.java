/*
 * Pairs each size constant with the lowercase string returned by getNameValue, which differs in
 * case from name().
 */
package no.dravanor.loyaltyapp.components.offers.api.rro;

/**
 * Size parameters with their API name values.
 */
public enum SizeType {
    BASE("base"),
    THUMBNAIL("thumbnail"),
    ORIGINAL("original");

    private final String nameValue;

    SizeType(String nameValue) {
        this.nameValue = nameValue;
    }

    public final String getNameValue() {
        return nameValue;
    }
}
