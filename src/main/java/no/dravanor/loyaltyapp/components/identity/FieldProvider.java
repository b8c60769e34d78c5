/*
 * Supplies a FieldBuilder configured with the given field binder.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.fields.AbstractFieldBinder;

public interface FieldProvider<T> {
    FieldBuilder<T> withOptions(AbstractFieldBinder binder);
}
