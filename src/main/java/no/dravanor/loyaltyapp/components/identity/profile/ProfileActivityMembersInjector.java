/*
 * Injects six dependencies into a ProfileActivity's fields through the dagger MembersInjector
 * contract. Each dependency comes from its own javax.inject Provider, held from construction;
 * injectMembers asks every provider for an instance and assigns it to the activity's field.
 * Because get is called on every injection, whether two activities share an instance depends on
 * how each provider was set up.
 */
package no.dravanor.loyaltyapp.components.identity.profile;

import dagger.MembersInjector;

import app.common.AppSettings;
import app.ui.util.ErrorMessageResolver;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.session.IntentHandler;

public final class ProfileActivityMembersInjector implements MembersInjector<ProfileActivity> {
    private final javax.inject.Provider<IntentHandler> contextProvider;

    private final javax.inject.Provider<NavigationDelegate> formProvider;

    private final javax.inject.Provider<FragmentNavigator> navigatorProvider;

    private final javax.inject.Provider<ErrorMessageResolver> interestsProvider;

    private final javax.inject.Provider<Config> presenterProvider;

    private final javax.inject.Provider<AppSettings> clientProvider;

    public ProfileActivityMembersInjector(javax.inject.Provider<IntentHandler> contextProvider, javax.inject.Provider<NavigationDelegate> formProvider, javax.inject.Provider<FragmentNavigator> navigatorProvider, javax.inject.Provider<ErrorMessageResolver> interestsProvider, javax.inject.Provider<Config> presenterProvider, javax.inject.Provider<AppSettings> clientProvider) {
        this.contextProvider = contextProvider;
        this.formProvider = formProvider;
        this.navigatorProvider = navigatorProvider;
        this.interestsProvider = interestsProvider;
        this.presenterProvider = presenterProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Static factory with the same result as the constructor, typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<ProfileActivity> create(javax.inject.Provider<IntentHandler> contextProvider, javax.inject.Provider<NavigationDelegate> formProvider, javax.inject.Provider<FragmentNavigator> navigatorProvider, javax.inject.Provider<ErrorMessageResolver> interestsProvider, javax.inject.Provider<Config> presenterProvider, javax.inject.Provider<AppSettings> clientProvider) {
        return new ProfileActivityMembersInjector(contextProvider, formProvider, navigatorProvider, interestsProvider, presenterProvider, clientProvider);
    }

    @Override
    public void injectMembers(ProfileActivity instance) {
        // A null instance fails before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Providers are read once per injection in this order: contextProvider to
            // intentHandler, formProvider to navigationDelegate, navigatorProvider to
            // fragmentNavigator, interestsProvider to errorMessageResolver, presenterProvider to
            // config, clientProvider to appSettings.
            instance.intentHandler = this.contextProvider.get();
            instance.navigationDelegate = this.formProvider.get();
            instance.fragmentNavigator = this.navigatorProvider.get();
            instance.errorMessageResolver = this.interestsProvider.get();
            instance.config = this.presenterProvider.get();
            instance.appSettings = this.clientProvider.get();
        }
    }
}
