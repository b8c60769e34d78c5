/*
 * Dagger factory that creates a new PropertiesMarshaller around the Gson its provider returns on
 * each get() call. Whether the same Gson is reused is decided by that provider's binding.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertiesMarshallerFactory implements Factory<PropertiesMarshaller> {
    private final Provider<Gson> gsonProvider;

    public PropertiesMarshallerFactory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static Factory<PropertiesMarshaller> create(Provider<Gson> gsonProvider) {
        return new PropertiesMarshallerFactory(gsonProvider);
    }

    @Override
    public PropertiesMarshaller get() {
        return new PropertiesMarshaller(this.gsonProvider.get());
    }
}
