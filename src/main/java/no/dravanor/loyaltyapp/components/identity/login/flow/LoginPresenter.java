/*
 * Presenter that connects LoginView2 to the phone-number lookup, the member check and the login
 * flow, and turns their bus events into view changes. It registers on the EventBus while a view is
 * attached, and each handler runs on the main thread. showLoginResult resolves credentials from
 * the number and country code, remembers the country code, and starts a member check.
 * showFieldError later reuses that remembered code to start the login flow itself. Most handlers
 * hide the loading state first and then show the next screen, and they touch the view only while
 * it is attached.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import java.util.Locale;

import app.analytics.AnalyticsTracker;
import app.common.LocaleProvider;
import app.mvp.base.BasePresenter;

import no.dravanor.loyaltyapp.components.identity.phone.CountryRepository;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.LoginView2;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginPresenter extends BasePresenter<LoginView2> implements LoginView {

    private final CountryRepository settings;
    private final LoginFlow loginFlow;
    private final MemberCheck memberCheck;
    private final EventBus eventBus;
    private final AnalyticsTracker analytics;
    private final LocaleProvider languageValidator;
    /**
     * Country code saved by the last showLoginResult that found credentials; it stays null until
     * then, so showFieldError does nothing before a successful lookup.
     */
    private String lastLoginId;

    /**
     * When true, both MemberNotFound and RegistrationDone also call showMemberExists after showing
     * the terms.
     */
    private boolean showWelcome;

    public LoginPresenter(CountryRepository settings,
                          LoginFlow loginFlow,
                          MemberCheck memberCheck,
                          EventBus eventBus,
                          LocaleProvider languageValidator,
                          AnalyticsTracker analyticsTracker, boolean showWelcome) {
        this.settings = settings;
        this.loginFlow = loginFlow;
        this.memberCheck = memberCheck;
        this.eventBus = eventBus;
        this.analytics = analyticsTracker;
        this.languageValidator = languageValidator;
        this.showWelcome = showWelcome;
    }

    @Override
    public void attachView(LoginView2 view) {
        // The screen is tracked on every attach, including reattaching after a configuration
        // change.
        analytics.trackScreen();
        super.attachView(view);
        // greenrobot EventBus throws if a subscriber registers twice, so repeated attachView calls
        // are guarded.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    @Override
    public void detachView() {
        // Unregistering before the base detach keeps bus events from arriving after the view
        // reference is dropped.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.detachView();
    }

    @Override
    public void showLoginResult(String msisdn, String countryCode, boolean rememberMe) {
        // The lookup runs even when no view is attached. Found credentials start the member check;
        // otherwise an empty msisdn (for example "") returns to the number form, and a non-empty
        // but unmatched number shows progress.
        LoginCredentials credentials = settings.getByLocale(msisdn, countryCode);
        if (isViewAttached()) {
            if (credentials != null) {
                getView().showLoginForm();
                // Kept so that showFieldError can look up the next number with the same country.
                lastLoginId = countryCode;
                memberCheck.checkMember(credentials, rememberMe);
            } else if (msisdn.isEmpty()) {
                getView().showMsisdnForm();
            } else {
                getView().showProgress();
            }
        }
    }

    @Override
    public void showLoginSuccess() {
        // Hands the view every known phone pattern together with the currently selected one.
        getView().showPhonePatterns(settings.getAll(), settings.getSelected());
    }

    @Override
    public void navigateNext() {
        if (isViewAttached()) {
            analytics.trackNavigation();
            getView().skipAuthentication();
        }
    }

    @Override
    public void showFieldError(String errorType, String errorCountryCode) {
        if (lastLoginId == null)
            return;
        // errorType is used as the msisdn and the saved country code as the locale; the lookup may
        // return null, which leads to the progress branch.
        LoginCredentials credentials = settings.getByLocale(errorType, lastLoginId);
        if (isViewAttached()) {
            if (credentials != null) {
                LoginIdentifier loginCallback = new LoginIdentifier(credentials, errorCountryCode);
                // rememberMe is fixed to false here, so the resulting ProfileLoaded has registered
                // == false and the ProfileLoaded handler shows registration.
                loginFlow.startLogin(loginCallback, false);
                getView().showLoginForm();
            } else {
                getView().showProgress();
            }
        }
    }

    @Override
    public void showEmailError(String message) {
        if (isViewAttached()) {
            // The message is compared with the device's language code. For example, with default
            // language "en" and message "en", nothing is shown.
            if (!Locale.getDefault().getLanguage().equals(message)) {
                getView().showEmailError(message);
            }
        }
    }

    @Override
    public void showPasswordError(String message) {
        if (isViewAttached()) {
            if (!Locale.getDefault().getLanguage().equals(message)) {
                // Besides differing from the device language, the message must also be a language
                // that LocaleProvider supports before it is shown.
                if (languageValidator.isSupported(message)) {
                    getView().showMessage(message);
                }
            }
        }
    }

    @Override
    public void hideProgress() {
        if (isViewAttached()) {
            getView().openTermsAndConditions();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginStarted event) {
        if (isViewAttached()) {
            analytics.trackLoginStarted();
            getView().hideLoading();
            getView().showInvalidCredentials();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.ProfileLoaded event) {
        // Analytics are recorded even with no view attached; the screen changes only when
        // registered is false.
        analytics.trackProfileLoaded();
        if (!event.registered) {
            if (isViewAttached()) {
                getView().hideLoading();
                getView().showRegistration();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginFailed event) {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showError(event.cause);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberCheck.MemberNotFound event) {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showTerms(event.credentials);
            // The same view sequence as RegistrationDone: terms for the given credentials, plus
            // the welcome screen when enabled.
            if (showWelcome) {
                getView().showMemberExists();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberCheck.InvalidMember event) {
        if (isViewAttached()) {
            getView().hideLoading();
            // A 422 from the member API lands here and shows progress instead of an error message.
            getView().showProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberCheck.MemberExists event) {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showMemberExists();
            getView().showAuthentication();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberCheck.RegistrationDone event) {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showTerms(event.credentials);
            if (showWelcome) {
                getView().showMemberExists();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberCheck.CheckFailed event) {
        if (isViewAttached()) {
            getView().hideLoading();
            // Covers both network errors and unexpected HTTP statuses, which arrive wrapped in
            // HttpException.
            getView().showError(event.cause);
        }
    }

}
