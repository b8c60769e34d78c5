package no.dravanor.loyaltyapp.components.identity.profile;

import g.a;

import app.ui.util.ErrorMessageResolver;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.FormBuilder;
import no.dravanor.loyaltyapp.components.identity.FormNavigator;

public final class ProfileFragmentMembersInjector implements a<ProfileFragment> {
    private final i.a.a<FormNavigator> profileProvider;

    private final i.a.a<FormBuilder> fieldBinderProvider;

    private final i.a.a<ErrorMessageResolver> interestsProvider;

    private final i.a.a<Config> presenterProvider;

    public ProfileFragmentMembersInjector(i.a.a<FormNavigator> profileProvider, i.a.a<FormBuilder> fieldBinderProvider, i.a.a<ErrorMessageResolver> interestsProvider, i.a.a<Config> presenterProvider) {
        this.profileProvider = profileProvider;
        this.fieldBinderProvider = fieldBinderProvider;
        this.interestsProvider = interestsProvider;
        this.presenterProvider = presenterProvider;
    }

    public static a<ProfileFragment> create(i.a.a<FormNavigator> profileProvider, i.a.a<FormBuilder> fieldBinderProvider, i.a.a<ErrorMessageResolver> interestsProvider, i.a.a<Config> presenterProvider) {
        return new ProfileFragmentMembersInjector(profileProvider, fieldBinderProvider, interestsProvider, presenterProvider);
    }

    @Override
    public void injectMembers(ProfileFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.fieldBinder = this.profileProvider.get();
            instance.fieldFactory = this.fieldBinderProvider.get();
            instance.errorMapper = this.interestsProvider.get();
            instance.profileState = this.presenterProvider.get();
        }
    }
}
