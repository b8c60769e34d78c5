package no.dravanor.loyaltyapp.components.identity.profile;

import g.a;

import lib.app.base.core.config.settings.AppSettings;
import app.ui.util.ErrorMessageResolver;
import lib.app.base.core.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public final class ProfileActivityMembersInjector implements a<ProfileActivity> {
    private final i.a.a<IntentHandler> contextProvider;

    private final i.a.a<NavigationDelegate> formProvider;

    private final i.a.a<FragmentNavigator> navigatorProvider;

    private final i.a.a<ErrorMessageResolver> interestsProvider;

    private final i.a.a<Config> presenterProvider;

    private final i.a.a<AppSettings> clientProvider;

    public ProfileActivityMembersInjector(i.a.a<IntentHandler> contextProvider, i.a.a<NavigationDelegate> formProvider, i.a.a<FragmentNavigator> navigatorProvider, i.a.a<ErrorMessageResolver> interestsProvider, i.a.a<Config> presenterProvider, i.a.a<AppSettings> clientProvider) {
        this.contextProvider = contextProvider;
        this.formProvider = formProvider;
        this.navigatorProvider = navigatorProvider;
        this.interestsProvider = interestsProvider;
        this.presenterProvider = presenterProvider;
        this.clientProvider = clientProvider;
    }

    public static a<ProfileActivity> create(i.a.a<IntentHandler> contextProvider, i.a.a<NavigationDelegate> formProvider, i.a.a<FragmentNavigator> navigatorProvider, i.a.a<ErrorMessageResolver> interestsProvider, i.a.a<Config> presenterProvider, i.a.a<AppSettings> clientProvider) {
        return new ProfileActivityMembersInjector(contextProvider, formProvider, navigatorProvider, interestsProvider, presenterProvider, clientProvider);
    }

    @Override
    public void injectMembers(ProfileActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.intentHandler = this.contextProvider.get();
            instance.navigationDelegate = this.formProvider.get();
            instance.fragmentNavigator = this.navigatorProvider.get();
            instance.errorMessageResolver = this.interestsProvider.get();
            instance.config = this.presenterProvider.get();
            instance.appSettings = this.clientProvider.get();
        }
    }
}
