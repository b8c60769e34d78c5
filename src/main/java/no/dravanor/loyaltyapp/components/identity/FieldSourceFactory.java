package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.validation.Validator;

public interface FieldSourceFactory<T> {

    FieldProvider<T> createWith(Validator validator);

    FieldProvider<T> createDefault();
}
