/*
 * Creates a CountryAdapter by passing the LayoutInflater from layoutInflaterProvider to
 * ActivityModule2.provideCountryAdapter. The adapter type comes from the same phone package as the
 * CountryRepository made by CountryRepositoryFactory.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.view.LayoutInflater;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import no.dravanor.loyaltyapp.components.identity.phone.CountryAdapter;

public final class LayoutViewFactory implements Factory<CountryAdapter> {
    private final ActivityModule2 module;
    private final Provider<LayoutInflater> layoutInflaterProvider;

    public LayoutViewFactory(ActivityModule2 module, Provider<LayoutInflater> layoutInflaterProvider) {
        this.module = module;
        this.layoutInflaterProvider = layoutInflaterProvider;
    }

    public static Factory<CountryAdapter> create(ActivityModule2 module, Provider<LayoutInflater> layoutInflaterProvider) {
        return new LayoutViewFactory(module, layoutInflaterProvider);
    }

    @Override
    public CountryAdapter get() {
        // The inflater is obtained fresh on every call and is never stored. Any null adapter
        // returned by the module is rejected with a NullPointerException.
        return Preconditions.checkNotNull(this.module.provideCountryAdapter(this.layoutInflaterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }
}
