package no.dravanor.loyaltyapp.components.identity;

public interface ProviderBuilder<T> {

    ProviderFactory<T> createProvider(FieldDefinition.FieldAccessor<T> accessor);

}
