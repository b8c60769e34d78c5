/*
 * Two-way mapping between a value of type T and its display text.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converters;

public interface Converter<T> {
    String format(T object);

    T parse(String object);
}
