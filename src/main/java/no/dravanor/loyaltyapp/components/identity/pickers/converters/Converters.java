/*
 * Static entry points to the converter implementations, which are package-private.
 * STRING_CONVERTER passes text through, listOf wraps any item converter for comma-separated lists,
 * and dateOf binds a DateFormat.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converters;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

public class Converters {
    public static final Converter<String> STRING_CONVERTER = new StringConverter();
    /**
     * Declared after STRING_CONVERTER, so it wraps an initialised instance; swapping the two lines
     * would pass null into listOf.
     */
    public static final Converter<List<String>> STRING_LIST_CONVERTER = listOf(Converters.STRING_CONVERTER);

    public static <E> Converter<List<E>> listOf(Converter<E> converter) {
        return new ListConverter<>(converter);
    }

    public static Converter<Date> dateOf(DateFormat dateFormat) {
        return new DateConverter(dateFormat);
    }

}
