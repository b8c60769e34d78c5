/*
 * Assigns MemberCardActivity's four package-private fields from providers, calling get once on
 * each provider for every injectMembers call. The presenter is not one of them, because
 * MemberCardActivity takes it from its stored component. create only calls the constructor.
 */
package no.dravanor.loyaltyapp.components.identity.member_card;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.helper.MemberCardHelper;

public final class MemberCardActivity_MembersInjector implements MembersInjector<MemberCardActivity> {

    private final Provider<NavigationDelegate> navigationDelegateProvider;

    private final Provider<MemberCardHelper> memberCardHelperProvider;

    private final Provider<AppSettings> appSettingsProvider;

    private final Provider<Config> configProvider;

    public MemberCardActivity_MembersInjector(Provider<NavigationDelegate> navigationDelegateProvider,
            Provider<MemberCardHelper> memberCardHelperProvider, Provider<AppSettings> appSettingsProvider,
            Provider<Config> configProvider) {
        // The providers are stored as given and are not called until injectMembers runs.
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.memberCardHelperProvider = memberCardHelperProvider;
        this.appSettingsProvider = appSettingsProvider;
        this.configProvider = configProvider;
    }

    public static MembersInjector<MemberCardActivity> create(Provider<NavigationDelegate> navigationDelegateProvider,
            Provider<MemberCardHelper> memberCardHelperProvider, Provider<AppSettings> appSettingsProvider,
            Provider<Config> configProvider) {
        return new MemberCardActivity_MembersInjector(navigationDelegateProvider, memberCardHelperProvider, appSettingsProvider, configProvider);
    }

    @Override
    public void injectMembers(MemberCardActivity instance) {
        if (instance == null) {
            // A null activity fails here, before any provider is used.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The order is fixed; if a provider throws, the fields after it stay as they were.
        instance.navigationDelegate = navigationDelegateProvider.get();
        instance.memberCardHelper = memberCardHelperProvider.get();
        instance.appSettings = appSettingsProvider.get();
        instance.config = configProvider.get();
    }
}
