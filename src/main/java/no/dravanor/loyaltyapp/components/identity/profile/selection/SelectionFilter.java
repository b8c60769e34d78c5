/*
 * Picks, from a fixed list of entries, those whose value matches any of a set of raw values,
 * comparing by the entry's type. Entries of type "integer" compare the value's integer part as
 * text; entries of type "string" compare with equals; other types never match.
 */
package no.dravanor.loyaltyapp.components.identity.profile.selection;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.pickers.converters.Converter;

public class SelectionFilter implements Converter<List<SelectionEntry>> {

    private final List<SelectionEntry> entries;

    public SelectionFilter(List<SelectionEntry> entries) {
        this.entries = entries;
    }

    /**
     * Output keeps the entries' order, and an entry is added once per matching value, so duplicate
     * values give duplicate entries. Example: integer entry "3" with values [3.0, 3.7] is added
     * twice, since both truncate to 3. A non-Double value for an integer entry throws
     * ClassCastException.
     */
    public List<SelectionEntry> filter(List<Object> values) {
        List<SelectionEntry> filtered = new ArrayList<>();
        for (SelectionEntry entry : entries) {
            for (Object value : values) {
                if (entry.getType().equals("integer")) {
                    // integer values arrive as doubles
                    if (String.valueOf(((Double) value).intValue()).equals(entry.getValue())) {
                        filtered.add(entry);
                    }
                } else if (entry.getType().equals("string")) {
                    if (entry.getValue().equals(value)) {
                        filtered.add(entry);
                    }
                }
            }

        }
        return filtered;
    }

    @Override
    public String format(List<SelectionEntry> value) {
        return null;
    }

    @Override
    public List<SelectionEntry> parse(String value) {
        return null;
    }
}
