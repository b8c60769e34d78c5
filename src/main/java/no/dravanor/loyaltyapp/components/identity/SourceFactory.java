/*
 * Builder step that yields a FieldSourceFactory, either with a ClickableField formatter or with
 * defaults.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.pickers.ClickableField;

public interface SourceFactory<T> {

    FieldSourceFactory<T> withFormatter(ClickableField field);

    FieldSourceFactory<T> createDefault3();
}
