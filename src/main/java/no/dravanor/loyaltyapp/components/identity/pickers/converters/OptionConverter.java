/*
 * Maps between SelectionEntry objects and text. format shows the entry's label, and parse searches
 * the fixed options list for an entry whose value or label equals the text. The type string
 * changes how values are compared: "integer" entries are compared in their Double form.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converters;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;

public class OptionConverter implements Converter<SelectionEntry> {
    private final String type;
    private final List<SelectionEntry> options;

    public OptionConverter(List<SelectionEntry> options, String type) {
        this.options = options;
        this.type = type;
    }

    private boolean matches(String object, SelectionEntry o) {
        // For integer options the stored value is rendered through Double, so value "3" becomes
        // "3.0" and only the text "3.0" matches on value; "3" can still match a label equal to
        // "3". A value that is not numeric makes Double.valueOf throw NumberFormatException.
        if (type.equals("integer")) {
            return Double.valueOf(o.getValue()).toString().equals(object) ||
                    o.getLabel() != null &&
                            o.getLabel().equals(object);
        }
        // The label is compared only when it is non-null.
        return o.getValue().equals(object) ||
                o.getLabel() != null &&
                        o.getLabel().equals(object);
    }

    @Override
    public String format(SelectionEntry object) {
        return object.getLabel();
    }

    @Override
    public SelectionEntry parse(String object) {
        SelectionEntry selected = null;
        // The loop never breaks, so when several options match, the last one in the list wins;
        // with no match the result stays null.
        for (SelectionEntry option : options) {
            if (matches(object, option)) {
                selected = option;
            }
        }
        return selected;
    }
}
