/*
 * Carries a field label, its current value and the selectable entries from a clicked picker field
 * to EventBus subscribers; all three fields are public and mutable.
 */
package no.dravanor.loyaltyapp.components.identity.pickers;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class SelectionEvent {
    public String label;
    public String value;
    public List<SelectionEntry> options;

    public SelectionEvent(String label,
                          String value,
                          List<SelectionEntry> options) {
        this.label = label;
        this.value = value;
        this.options = options;
    }
}
