/*
 * Sets a BenefitsFragment's presenter field from a provider. create is a static factory that wraps
 * the provider, and injectMembers rejects a null fragment and then takes a value from the provider
 * each time it is called.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BenefitsFragmentMembersInjector implements MembersInjector<BenefitsFragment> {
    private final Provider<BenefitsPresenter> benefitsPresenterProvider;

    public BenefitsFragmentMembersInjector(Provider<BenefitsPresenter> benefitsPresenterProvider) {
        this.benefitsPresenterProvider = benefitsPresenterProvider;
    }

    public static MembersInjector<BenefitsFragment> create(Provider<BenefitsPresenter> benefitsPresenterProvider) {
        return new BenefitsFragmentMembersInjector(benefitsPresenterProvider);
    }

    @Override
    public void injectMembers(BenefitsFragment instance) {
        Objects.requireNonNull(instance, "Cannot inject members into a null reference");
        // Assigns the field directly, which is why presenter is public on the fragment.
        instance.presenter = benefitsPresenterProvider.get();
    }
}
