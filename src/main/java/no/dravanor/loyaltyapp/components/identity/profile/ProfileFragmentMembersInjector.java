/*
 * Injects four dependencies into a ProfileFragment's fields through the dagger MembersInjector
 * contract. Each comes from its own javax.inject Provider, kept from construction, and
 * injectMembers asks every provider for an instance on each call and assigns it. A null target is
 * rejected before any provider is used.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import dagger.MembersInjector;

import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;

public final class ProfileFragmentMembersInjector implements MembersInjector<ProfileFragment> {
    private final javax.inject.Provider<FormNavigator> profileProvider;

    private final javax.inject.Provider<FormBuilder> fieldBinderProvider;

    private final javax.inject.Provider<ErrorMessageResolver> interestsProvider;

    private final javax.inject.Provider<Config> presenterProvider;

    public ProfileFragmentMembersInjector(javax.inject.Provider<FormNavigator> profileProvider, javax.inject.Provider<FormBuilder> fieldBinderProvider, javax.inject.Provider<ErrorMessageResolver> interestsProvider, javax.inject.Provider<Config> presenterProvider) {
        this.profileProvider = profileProvider;
        this.fieldBinderProvider = fieldBinderProvider;
        this.interestsProvider = interestsProvider;
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory with the same result as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<ProfileFragment> create(javax.inject.Provider<FormNavigator> profileProvider, javax.inject.Provider<FormBuilder> fieldBinderProvider, javax.inject.Provider<ErrorMessageResolver> interestsProvider, javax.inject.Provider<Config> presenterProvider) {
        return new ProfileFragmentMembersInjector(profileProvider, fieldBinderProvider, interestsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Mapping: profileProvider to fieldBinder, fieldBinderProvider to fieldFactory,
            // interestsProvider to errorMapper, presenterProvider to profileState; each get runs
            // once per injection, in this order.
            instance.fieldBinder = this.profileProvider.get();
            instance.fieldFactory = this.fieldBinderProvider.get();
            instance.errorMapper = this.interestsProvider.get();
            instance.profileState = this.presenterProvider.get();
        }
    }
}
