/*
 * Fills a FilterDialogFragment's presenter and adapter fields from two providers. create() only
 * wraps the providers, and injectMembers() does the assignment, so the fragment has its
 * dependencies only after injectMembers() has run on it.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterDialogFragmentMembersInjector implements MembersInjector<FilterDialogFragment> {
    private final Provider<FilterPresenter> presenterProvider;
    private final Provider<FilterCategoryAdapter> adapterProvider;

    public FilterDialogFragmentMembersInjector(Provider<FilterPresenter> presenterProvider, Provider<FilterCategoryAdapter> adapterProvider) {
        this.presenterProvider = presenterProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<FilterDialogFragment> create(Provider<FilterPresenter> presenterProvider, Provider<FilterCategoryAdapter> adapterProvider) {
        return new FilterDialogFragmentMembersInjector(presenterProvider, adapterProvider);
    }

    @Override
    public void injectMembers(FilterDialogFragment instance) {
        // Presenter is assigned before adapter, and each call asks the providers anew, so whether
        // two fragments share an object depends on the providers.
        instance.presenter = presenterProvider.get();
        instance.adapter = adapterProvider.get();
    }
}
