/*
 * Fills five dependencies of an already created OffersActivity through its setters, taking each
 * value from its provider at injection time. create and the constructor only store the providers,
 * and injectMembers does the work once per call.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;
import offers.AppConfig;

import no.dravanor.loyaltyapp.components.identity.session.SessionController;

public final class OffersActivityMembersInjector implements MembersInjector<OffersActivity> {
    private final Provider<NavigationDelegate> navigationDelegateProvider;
    /**
     * A fresh get runs on each injection, so a recreated activity may receive a different
     * presenter, depending on the provider's scope.
     */
    private final Provider<OffersPresenter2> presenterProvider;
    private final Provider<SessionController> sessionProvider;
    private final Provider<AppConfig> configProvider;
    /**
     * Its value is handed to the activity's right options menu handler setter, not to a settings
     * setter.
     */
    private final Provider<AppSettings> settingsProvider;

    public OffersActivityMembersInjector(Provider<NavigationDelegate> navigationDelegateProvider, Provider<OffersPresenter2> presenterProvider,
                                         Provider<SessionController> sessionProvider, Provider<AppConfig> configProvider,
                                         Provider<AppSettings> settingsProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.presenterProvider = presenterProvider;
        this.sessionProvider = sessionProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
    }

    public static MembersInjector<OffersActivity> create(Provider<NavigationDelegate> navigationDelegateProvider,
                                                         Provider<OffersPresenter2> presenterProvider,
                                                         Provider<SessionController> sessionProvider,
                                                         Provider<AppConfig> configProvider,
                                                         Provider<AppSettings> settingsProvider) {
        // This is the same as calling the constructor, and no provider is resolved yet.
        return new OffersActivityMembersInjector(navigationDelegateProvider, presenterProvider, sessionProvider, configProvider, settingsProvider);
    }

    @Override
    public void injectMembers(OffersActivity instance) {
        // Each provider is asked once per injection, in this order.
        instance.setNavigationDelegate(navigationDelegateProvider.get());
        instance.setPresenter(presenterProvider.get());
        instance.setSessionProvider(sessionProvider.get());
        instance.setConfig(configProvider.get());
        instance.setRightOptionsMenuHandler(settingsProvider.get());
    }
}
