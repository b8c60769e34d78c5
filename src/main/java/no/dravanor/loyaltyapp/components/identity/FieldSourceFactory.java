/*
 * Final builder step, which produces a FieldProvider either with a validator or with defaults.
 */
package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.validation.Validator;

public interface FieldSourceFactory<T> {

    FieldProvider<T> withValidator(Validator validator);

    FieldProvider<T> createDefault();
}
