/*
 * Builder step that yields a SourceFactory, either bound to a FieldPicker or with defaults.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.pickers.FieldPicker;

public interface ProviderFactory<T> {

    SourceFactory<T> createWith(FieldPicker field);

    SourceFactory<T> createDefault2();
}
