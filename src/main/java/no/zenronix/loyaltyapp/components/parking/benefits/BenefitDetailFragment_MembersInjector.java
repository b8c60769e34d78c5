/*
 * Dagger members injector for BenefitDetailFragment. It assigns the fragment's public presenter
 * field from the presenter provider, and create is a static shortcut for the constructor.
 */
package no.zenronix.loyaltyapp.components.parking.benefits;

import dagger.MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

public final class BenefitDetailFragment_MembersInjector implements MembersInjector<BenefitDetailFragment> {
        private final Provider<BenefitDetailPresenter> presenterProvider;

        public BenefitDetailFragment_MembersInjector(Provider<BenefitDetailPresenter> presenterProvider) {
                this.presenterProvider = presenterProvider;
        }

        public static MembersInjector<BenefitDetailFragment> create(Provider<BenefitDetailPresenter> presenterProvider) {
                return new BenefitDetailFragment_MembersInjector(presenterProvider);
        }

        @Override
        public void injectMembers(BenefitDetailFragment instance) {
                // A null fragment fails here with this message, before the provider is asked for
                // anything.
                Objects.requireNonNull(instance, "Cannot inject members into a null reference");
                // Direct field assignment, which only works because the presenter field is not
                // private.
                instance.presenter = presenterProvider.get();
        }
}
