/*
 * Dagger factory that creates a new UidStore around the SharedPreferences its provider gives on
 * each get() call. Separate stores keep separate cached ids but share that preference.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UidStoreFactory implements Factory<UidStore> {
    private final Provider<SharedPreferences> preferencesProvider;

    public UidStoreFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    public static Factory<UidStore> create(Provider<SharedPreferences> preferencesProvider) {
        return new UidStoreFactory(preferencesProvider);
    }

    @Override
    public UidStore get() {
        return new UidStore(this.preferencesProvider.get());
    }
}
