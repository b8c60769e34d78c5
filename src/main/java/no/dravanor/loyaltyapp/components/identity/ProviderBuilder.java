/*
 * First builder step: takes a field accessor and returns a ProviderFactory.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface ProviderBuilder<T> {

    ProviderFactory<T> withAccessor(FieldDefinition.FieldAccessor<T> accessor);

}
