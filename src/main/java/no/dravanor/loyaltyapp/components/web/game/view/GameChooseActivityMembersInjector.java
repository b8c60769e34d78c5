/*
 * Assigns GameChooseActivity's four injected fields from providers handed in by the component.
 * create and the constructor build the same injector. injectMembers throws a NullPointerException
 * for a null activity. It then calls each provider once and writes the result into the matching
 * package-private field, in this order: navigation delegate, game repository, web config,
 * settings.
 */
package no.dravanor.loyaltyapp.components.web.game.view;

import javax.inject.Provider;

import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;
import dagger.MembersInjector;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.web.repository.GameRepository;

/**
 * The provider field names are used as they stand. sessionStoreProvider supplies the AppSettings
 * that becomes the activity's appSettings.
 */
public final class GameChooseActivityMembersInjector implements MembersInjector<GameChooseActivity> {
    private final Provider<NavigationDelegate> navigationDelegateProvider;
    private final Provider<GameRepository> serviceProvider;
    private final Provider<WebConfig> configProvider;
    private final Provider<AppSettings> sessionStoreProvider;

    public GameChooseActivityMembersInjector(Provider<NavigationDelegate> navigationDelegateProvider,
                                             Provider<GameRepository> serviceProvider, Provider<WebConfig> configProvider,
                                             Provider<AppSettings> sessionStoreProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.serviceProvider = serviceProvider;
        this.configProvider = configProvider;
        this.sessionStoreProvider = sessionStoreProvider;
    }

    public static MembersInjector<GameChooseActivity> create(Provider<NavigationDelegate> navigationDelegateProvider,
                                                             Provider<GameRepository> serviceProvider,
                                                             Provider<WebConfig> configProvider,
                                                             Provider<AppSettings> sessionStoreProvider) {
        return new GameChooseActivityMembersInjector(navigationDelegateProvider, serviceProvider, configProvider, sessionStoreProvider);
    }

    @Override
    public void injectMembers(GameChooseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider is asked once per injection. The activity uses these fields from onCreate
        // onward, so injection must finish before navigationDelegate sets the layout.
        instance.navigationDelegate = navigationDelegateProvider.get();
        instance.gameService = serviceProvider.get();
        instance.config = configProvider.get();
        instance.appSettings = sessionStoreProvider.get();
    }
}
