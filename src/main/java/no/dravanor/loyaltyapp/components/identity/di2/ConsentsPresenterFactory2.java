/*
 * Dagger factory that produces a ConsentPresenter through ConsentsModule.newConsentsStore. It
 * feeds that method from three providers: a CountryRepository, a ProfileUpdateView and an
 * IdentityManager. Each get() call reads one value from every provider, passes them in that order
 * and rejects a null result.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.consents.dialog.ConsentPresenter;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;

public final class ConsentsPresenterFactory2 implements Factory<ConsentPresenter> {
    private final ConsentsModule module;

    /**
     * Source of the CountryRepository, passed first to newConsentsStore.
     */
    private final Provider<CountryRepository> viewProvider;

    /**
     * Source of the ProfileUpdateView, passed second.
     */
    private final Provider<ProfileUpdateView> profileProvider;

    /**
     * Source of the IdentityManager, passed third.
     */
    private final Provider<IdentityManager> settingsProvider;

    public ConsentsPresenterFactory2(ConsentsModule module, Provider<CountryRepository> viewProvider, Provider<ProfileUpdateView> profileProvider, Provider<IdentityManager> settingsProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.profileProvider = profileProvider;
        this.settingsProvider = settingsProvider;
    }

    public static Factory<ConsentPresenter> create(ConsentsModule module, Provider<CountryRepository> viewProvider, Provider<ProfileUpdateView> profileProvider, Provider<IdentityManager> settingsProvider) {
        return new ConsentsPresenterFactory2(module, viewProvider, profileProvider, settingsProvider);
    }

    @Override
    public ConsentPresenter get() {
         ConsentPresenter provideConsentPresenter = module.newConsentsStore(viewProvider.get(), profileProvider.get(), settingsProvider.get());
         // A null presenter from the module throws NullPointerException with this message.
         Preconditions.checkNotNull(provideConsentPresenter, "Cannot return null from a non-@Nullable @Provides method");
         return (ConsentPresenter)provideConsentPresenter;


    }
}
