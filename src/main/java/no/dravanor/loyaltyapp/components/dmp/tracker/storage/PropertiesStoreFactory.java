/*
 * Dagger factory that builds a PropertiesStore from a SharedPreferences and a
 * PropertiesMarshaller, each pulled from its provider when get() is called. Each call makes a new
 * store with its own unloaded cache, so two stores over the same preferences can hold different
 * in-memory maps.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PropertiesStoreFactory implements Factory<PropertiesStore> {
    private final Provider<PropertiesMarshaller> marshallerProvider;

    private final Provider<SharedPreferences> preferencesProvider;

    public PropertiesStoreFactory(Provider<SharedPreferences> preferencesProvider, Provider<PropertiesMarshaller> marshallerProvider) {
        this.preferencesProvider = preferencesProvider;
        this.marshallerProvider = marshallerProvider;
    }

    public static Factory<PropertiesStore> create(Provider<SharedPreferences> preferencesProvider, Provider<PropertiesMarshaller> marshallerProvider) {
        return new PropertiesStoreFactory(preferencesProvider, marshallerProvider);
    }

    @Override
    public PropertiesStore get() {
        return new PropertiesStore(this.preferencesProvider.get(), this.marshallerProvider.get());
    }
}
