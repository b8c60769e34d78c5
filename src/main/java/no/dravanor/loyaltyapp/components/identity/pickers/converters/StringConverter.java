/*
 * Identity converter for text: format and parse return the string unchanged through sanitize and
 * normalize, which are public hooks a subclass in this package can override.
 */
package no.dravanor.loyaltyapp.components.identity.pickers.converters;

class StringConverter implements Converter<String> {

    public String sanitize(String value) {
        return value;
    }

    public String normalize(String value) {
        return value;
    }

    @Override
    public String format(String object) {
        return sanitize(object);
    }

    @Override
    public String parse(String object) {
        return normalize(object);
    }
}
