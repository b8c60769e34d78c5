/*
 * Supplies the identity component's activity-level objects. Each provide method either returns a
 * value that Config already holds or builds a presenter, interactor or verifier from the
 * collaborators passed in. The methods keep no state. Some take the results of others as
 * parameters: the verify-MSISDN presenters need a MsisdnVerifier2 or MsisdnVerifier, and the
 * set-password presenter needs a SetPasswordInteractor, so those must be created first. Config is
 * the main switch: it picks the login presenter and the registration navigator, and it supplies
 * the password, passwordless and refresh-token settings handed to the presenters.
 */
package no.dravanor.loyaltyapp.components.identity.di2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import no.dravanor.loyaltyapp.components.identity.CompletionListener;
import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.IntentProcessor;
import no.dravanor.loyaltyapp.components.identity.LoginMethod;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator;
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.phone.CountryAdapter;
import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginAuthenticator;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginPresenter;
import no.dravanor.loyaltyapp.components.identity.login.presentation.LoginPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.login.presenter.MemberCheck;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordInteractor;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordInteractorImpl;
import no.dravanor.loyaltyapp.components.identity.login.setpassword.SetPasswordPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkEmailPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkLoginPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkPagerPresenter;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkStorage;
import no.dravanor.loyaltyapp.components.identity.profile.update.MsisdnVerifier;
import no.dravanor.loyaltyapp.components.identity.profile.update.MsisdnVerifier2;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileUpdateView;
import no.dravanor.loyaltyapp.components.identity.states.VerifyMsisdnLinkPresenter;
import no.dravanor.loyaltyapp.components.identity.states.verifyMsisdn.VerifyMsisdnPresenter;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelInteractor;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelInteractorImpl;
import no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelPresenter;
import org.greenrobot.eventbus.EventBus;

public class ActivityModule2 {

    /**
     * Returns a listener that, on completion, relaunches the app from its own launch intent.
     * NEW_TASK together with CLEAR_TASK clears the task the new activity joins before starting it,
     * so the launched activity becomes the root of a fresh task.
     */
    public CompletionListener provideCompletionListener(final Activity activity) {
        return new CompletionListener() {
            @Override
            public void onComplete() {
                // The intent is looked up through the package manager using this app's own package
                // name, so it targets the app's launcher entry and not a specific screen.
                Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
            }
        };
    }

    /**
     * Supplies the inflater for the given context, which is the type provideCountryAdapter takes.
     */
    public LayoutInflater provideLayoutInflater(Context context) {
        return LayoutInflater.from(context);
    }

    /**
     * Picks the login presenter for the configured login mode: e-mail or MSISDN.
     */
    public LoginView provideLoginScreenPresenter(CountryRepository msisdnParser,
                                 LoginFlow authFlow,
                                 no.dravanor.loyaltyapp.components.identity.login.flow.MemberCheck checker,
                                 MemberCheck check,
                                 EventBus eventBus,
                                 AnalyticsTracker login,
                                 LocaleProvider provider,
                                 Config config,
                                 MagicLinkContract terms) {

        // A null login mode would throw NullPointerException in the switch below, so Config must
        // always report a mode.
        LoginMethod method = config.getLoginMode();

        switch (method) {
            // Email mode uses the presenter from the login.presenter package, which takes the
            // login.presenter MemberCheck, Config and the MagicLinkContract. Every other mode
            // falls to default.
            case Email:
                return new no.dravanor.loyaltyapp.components.identity.login.presenter.LoginPresenter(authFlow, check, eventBus, provider, login, config, terms);
            default: {
                // instanceof is false for null, so usesPhoneNumbersInLogin is true only when
                // Config holds a factory and that factory is a RegistrationNavigatorFactory.
                boolean usesPhoneNumbersInLogin = config.getRegistrationNavigatorFactory() instanceof RegistrationNavigatorFactory;
                // The flow-package presenter gets the CountryRepository for phone input and the
                // flow-package MemberCheck, but not Config or the terms contract.
                return new no.dravanor.loyaltyapp.components.identity.login.flow.LoginPresenter(msisdnParser, authFlow, checker, eventBus, provider, login, usesPhoneNumbersInLogin);
            }
        }
    }

    /**
     * Analytics come from config.getAnalytics() and are not injected as a separate parameter.
     */
    public MagicLinkLoginPresenter provideMagicLinkLoginPresenter(LoginFlow authFlow, Config config, MagicLinkStorage store, EventBus eventBus) {
        return new MagicLinkLoginPresenter(authFlow, config.getAnalytics(), store, eventBus);
    }

    /**
     * The pager's screens are taken from config.getMagicLinkScreens().
     */
    public MagicLinkPagerPresenter provideMagicLinkPagerPresenter(EventBus eventBus, Config config) {
        return new MagicLinkPagerPresenter(eventBus, config.getMagicLinkScreens());
    }

    public CountryAdapter provideCountryAdapter(LayoutInflater inflater) {
        return new CountryAdapter(inflater);
    }

    /**
     * No instance is built here; the caller gets whatever CountryRepository Config returns.
     */
    public CountryRepository provideMsisdnParser(Config config) {
        return config.getMsisdnParser();
    }

    /**
     * Binds the LoginPresenter interface to LoginPresenterImpl.
     */
    public LoginPresenter provideLoginPresenter(LoginAuthenticator service, EventBus eventBus) {
        return new LoginPresenterImpl(service, eventBus);
    }

    public IntentProcessor providePostAuthenticationIntentInterceptor(Config config) {
        // Returns Config's interceptor as it is.
        return config.getPostAuthenticationIntentInterceptor();
    }

    /**
     * The navigator is created on each call from Config's factory for the given activity, so
     * Config must hold a factory.
     */
    public RegistrationNavigator provideRegistrationNavigator(AppCompatActivity activity, Config config) {
        return config.getRegistrationNavigatorFactory().createNavigator(activity);
    }

    public MagicLinkEmailPresenter provideMagicLinkEmailPresenter(EventBus eventBus, MagicLinkContract magicLinkInteraction, MagicLinkStorage magicLinkStorage) {
        return new MagicLinkEmailPresenter(eventBus, magicLinkInteraction, magicLinkStorage);
    }

    /**
     * Built from the same three sources as provideMsisdnVerifier, including Config's refresh-token
     * delegate.
     */
    public MsisdnVerifier2 provideMsisdnVerifier2(IdentityService apiService, IdentityManager profileManager, Config config) {
        return new MsisdnVerifier2(apiService, profileManager, config.getRefreshTokenDelegate());
    }

    public SetPasswordInteractor provideSetPasswordInteractor(IdentityService apiService, EventBus eventBus, LoginFlow auth) {
        return new SetPasswordInteractorImpl(apiService, eventBus, auth);
    }

    public SetPasswordPresenter provideSetPasswordPresenter(SetPasswordInteractor interactor, EventBus eventBus, Config config) {
        // The minimum password length is read from Config and fixed when the presenter is built.
        return new SetPasswordPresenter(interactor, eventBus, config.getMinimumPasswordLength());
    }

    public VerifyChannelInteractor provideVerifyChannelInteractor(IdentityService apiService,
                                     IdentityManager profileManager,
                                     EventBus eventBus,
                                     Config config) {
        // The interactor and provideVerifyChannelPresenter both read
        // config.getPasswordlessRegistration(), so the two agree on the passwordless setting.
        return new VerifyChannelInteractorImpl(apiService, profileManager, eventBus, config.getPasswordlessRegistration());
    }

    public VerifyChannelPresenter provideVerifyChannelPresenter(VerifyChannelInteractor interactor, EventBus eventBus, Config config) {
        return new VerifyChannelPresenter(interactor, eventBus, config.getPasswordlessRegistration());
    }

    public VerifyMsisdnPresenter provideVerifyMsisdnPresenter(IdentityService apiService, IdentityManager profileManager, Config config, MsisdnVerifier2 msisdnVerifier, ProfileUpdateView updateView) {
        // Combines the injected MsisdnVerifier2 and view with the refresh-token delegate,
        // post-logout operation and MSISDN parser, all three taken from Config.
        return new VerifyMsisdnPresenter(apiService, profileManager, config.getRefreshTokenDelegate(), config.getPostLogoutOperation(), config.getMsisdnParser(), msisdnVerifier, updateView);
    }

    public MsisdnVerifier provideMsisdnVerifier(IdentityService apiService, IdentityManager profileManager, Config config) {
        return new MsisdnVerifier(apiService, profileManager, config.getRefreshTokenDelegate());
    }

    /**
     * Needs the MsisdnVerifier from provideMsisdnVerifier, plus Config's post-logout operation.
     */
    public VerifyMsisdnLinkPresenter provideVerifyMsisdnStatePresenter(MsisdnVerifier verifier, Config config) {
        return new VerifyMsisdnLinkPresenter(verifier, config.getPostLogoutOperation());
    }
}
