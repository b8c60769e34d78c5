/*
 * Assigns MemberCardQrCodeActivity's five package-private fields from providers, calling get once
 * on each provider for every injectMembers call. Only the providers are kept, not their values.
 * Whether repeated injections receive the same objects therefore depends on how the component that
 * built this injector scopes them. create is a static factory that does nothing but call the
 * constructor.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.common.AppSettings;
import app.ui.util.navigation.NavigationDelegate;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.helper.MemberCardHelper;

public final class MemberCardQrCodeActivity_MembersInjector implements MembersInjector<MemberCardQrCodeActivity> {

    private final Provider<NavigationDelegate> navigationDelegateProvider;

    private final Provider<MemberCardHelper> memberCardHelperProvider;

    private final Provider<MemberCardQrCodePresenter> presenterProvider;

    private final Provider<Config> configProvider;

    private final Provider<AppSettings> appSettingsProvider;

    public MemberCardQrCodeActivity_MembersInjector(Provider<NavigationDelegate> navigationDelegateProvider,
            Provider<MemberCardHelper> memberCardHelperProvider, Provider<MemberCardQrCodePresenter> presenterProvider,
            Provider<Config> configProvider, Provider<AppSettings> appSettingsProvider) {
        // The providers are stored as given and are not asked for values until injectMembers runs.
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.memberCardHelperProvider = memberCardHelperProvider;
        this.presenterProvider = presenterProvider;
        this.configProvider = configProvider;
        this.appSettingsProvider = appSettingsProvider;
    }

    public static MembersInjector<MemberCardQrCodeActivity> create(Provider<NavigationDelegate> navigationDelegateProvider,
            Provider<MemberCardHelper> memberCardHelperProvider, Provider<MemberCardQrCodePresenter> presenterProvider,
            Provider<Config> configProvider, Provider<AppSettings> appSettingsProvider) {
        return new MemberCardQrCodeActivity_MembersInjector(navigationDelegateProvider, memberCardHelperProvider, presenterProvider, configProvider, appSettingsProvider);
    }

    @Override
    public void injectMembers(MemberCardQrCodeActivity instance) {
        if (instance == null) {
            // A null activity fails here, before any provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are filled in this fixed order; if a provider throws, the fields after it are
        // left unset.
        instance.navigationDelegate = navigationDelegateProvider.get();
        instance.memberCardHelper = memberCardHelperProvider.get();
        // presenterProvider fills memberCardQrCodePresenter, the field that createPresenter
        // returns.
        instance.memberCardQrCodePresenter = presenterProvider.get();
        instance.config = configProvider.get();
        instance.appSettings = appSettingsProvider.get();
    }
}
