/*
 * Dagger factory for FilterCategoryAdapter: each get() creates a new adapter and runs the member
 * injector on it before returning it, so no instance is shared.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FilterCategoryAdapterFactory implements Factory<FilterCategoryAdapter> {
    private final MembersInjector<FilterCategoryAdapter> provider;

    public FilterCategoryAdapterFactory(MembersInjector<FilterCategoryAdapter> provider) {
        this.provider = provider;
    }

    public static Factory<FilterCategoryAdapter> create(MembersInjector<FilterCategoryAdapter> provider) {
        return new FilterCategoryAdapterFactory(provider);
    }

    @Override
    public FilterCategoryAdapter get() {
        MembersInjector<FilterCategoryAdapter> injector = this.provider;
        FilterCategoryAdapter filterCategoryAdapter = new FilterCategoryAdapter();
        // Injection happens before the adapter is returned, so callers never receive it
        // uninjected.
        MembersInjectors.injectMembers(injector, filterCategoryAdapter);
        return filterCategoryAdapter;
    }
}
