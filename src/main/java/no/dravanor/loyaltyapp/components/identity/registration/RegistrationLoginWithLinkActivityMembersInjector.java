/*
 * Field injector that writes a Config from its provider into the config field of
 * RegistrationLoginWithLinkActivity, so that field must be reachable from this package.
 */
package no.dravanor.loyaltyapp.components.identity.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.Config;

public final class RegistrationLoginWithLinkActivityMembersInjector implements MembersInjector<RegistrationLoginWithLinkActivity> {
    private final Provider<Config> presenterProvider;

    public RegistrationLoginWithLinkActivityMembersInjector(Provider<Config> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegistrationLoginWithLinkActivity> create(Provider<Config> presenterProvider) {
        return new RegistrationLoginWithLinkActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegistrationLoginWithLinkActivity instance) {
        // A null activity causes a NullPointerException, and otherwise one value is taken from the
        // provider per call.
        if (instance != null) {
            instance.config = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
