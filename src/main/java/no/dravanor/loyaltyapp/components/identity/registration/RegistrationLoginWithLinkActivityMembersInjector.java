package no.dravanor.loyaltyapp.components.identity.registration;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.IdentityConfig;

public final class RegistrationLoginWithLinkActivityMembersInjector implements MembersInjector<RegistrationLoginWithLinkActivity> {
    private final Provider<IdentityConfig> presenterProvider;

    public RegistrationLoginWithLinkActivityMembersInjector(Provider<IdentityConfig> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RegistrationLoginWithLinkActivity> create(Provider<IdentityConfig> presenterProvider) {
        return new RegistrationLoginWithLinkActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RegistrationLoginWithLinkActivity instance) {
        if (instance != null) {
            instance.config = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
