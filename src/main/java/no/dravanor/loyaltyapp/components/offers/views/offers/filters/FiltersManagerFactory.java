/*
 * Builds a FiltersManager from the Context provider for dependency injection. Every get()
 * constructs a new manager, so a single shared instance, if there is one, has to come from
 * whatever caches this factory's result.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FiltersManagerFactory implements Factory<FiltersManager> {
    private final Provider<Context> contextProvider;

    public FiltersManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static Factory<FiltersManager> create(Provider<Context> contextProvider) {
        return new FiltersManagerFactory(contextProvider);
    }

    @Override
    public FiltersManager get() {
        return new FiltersManager(contextProvider.get());
    }
}
