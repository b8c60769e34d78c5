/*
 * Formats a list by converting each item with the item converter and joining the results with ",
 * ". Parses by splitting on that same separator and converting each piece back. Empty and null
 * input are handled differently in each direction: format returns null for them, and parse returns
 * an immutable empty list.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

class ListConverter<T> implements Converter<List<T>> {
    private final Converter<T> itemConverter;
    /**
     * Also used as the regex for String.split; ", " has no special regex characters, so it matches
     * literally.
     */
    private final String separator = ", ";

    public ListConverter(Converter<T> converter) {
        this.itemConverter = converter;
    }

    /**
     * Appends the separator before every item but the first, so items "a", "b", "c" yield "a, b,
     * c" with no trailing separator; each item is appended through its toString.
     */
    private String join(Iterable iterable) {
        StringBuilder sb = new StringBuilder();
        boolean isFirst = true;
        for (final Object item : iterable) {
            if (isFirst) {
                isFirst = false;
            } else {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }

    @Override
    public String format(List<T> object) {
        // A null or empty list formats to null, not to an empty string.
        if (object == null || object.isEmpty()) {
            return null;
        }
        Collection<String> converted = new ArrayList<String>();
        for (T item : object) {
            converted.add(itemConverter.format(item));
        }
        return join(converted);
    }

    @Override
    public List<T> parse(String object) {
        // Collections.emptyList() throws on add, so callers must copy the result before modifying
        // it.
        if (object == null || object.isEmpty()) {
            return Collections.emptyList();
        }
        // An item whose text contains ", " is split into several items, so format followed by
        // parse round-trips only when no formatted item contains the separator; for example,
        // "Oslo, Norway" parses back as two items.
        String[] items = object.split(separator);
        List<T> converted = new ArrayList<T>();
        for (String item : items) {
            converted.add(itemConverter.parse(item));
        }
        return converted;
    }
}
