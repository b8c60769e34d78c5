/*
 * Wraps one Country passed at construction; the final reference is returned unchanged by getItem.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import no.dravanor.loyaltyapp.components.identity.phone.Country;

public final class PickerItemHolder {
    private final Country item;

    public PickerItemHolder(Country item) {
        this.item = item;
    }

    public final Country getItem() {
        return this.item;
    }
}
