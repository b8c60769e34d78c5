/*
 * Drives the login screen: it passes user input to the member check and the login flow, then turns
 * their EventBus events into view updates. The presenter registers on the bus when a view attaches
 * and unregisters when it detaches. Handlers run on the main thread, and most return early when no
 * view is attached. A typical path is showLoginResult, then checkMember, then one MemberCheck
 * event. That event leads to authentication, an error, or a magic link sent through
 * MagicLinkContract, whose Sent event prefills the email.
 */
package no.dravanor.loyaltyapp.components.identity.login.presenter;

import app.analytics.AnalyticsTracker;
import app.mvp.base.BasePresenter;
import app.common.LocaleProvider;

import no.dravanor.loyaltyapp.components.identity.Config;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;
import no.dravanor.loyaltyapp.components.identity.login.LoginView2;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.login.TestAccounts;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.validation.EmailValidator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the login screen. It registers itself on the EventBus and updates the
 * attached view when member check, magic link and login events arrive.
 */
public class LoginPresenter extends BasePresenter<LoginView2> implements LoginView {

    private final EventBus eventBus;
    private final MemberCheck memberCheck;
    private final LoginFlow loginInteractor;
    private final EmailValidator emailValidator = new EmailValidator();
    private final Config config;
    private final LocaleProvider accountStore;
    private final AnalyticsTracker authStore;
    private final MagicLinkContract magicLinkSender;

    public LoginPresenter(LoginFlow loginInteractor,
                          MemberCheck memberCheck,
                          EventBus bus,
                          LocaleProvider accountStore,
                          AnalyticsTracker authStore,
                          Config config,
                          MagicLinkContract magicLinkSender) {
        this.loginInteractor = loginInteractor;
        this.memberCheck = memberCheck;
        this.eventBus = bus;
        this.accountStore = accountStore;
        this.authStore = authStore;
        this.config = config;
        this.magicLinkSender = magicLinkSender;
    }

    @Override
    public void attachView(LoginView2 view) {
        // Tracked on each attach, before the view is stored.
        this.authStore.trackLoginOpened();
        super.attachView(view);
        // The guard skips a second register call, which greenrobot EventBus rejects with an
        // exception if the presenter is attached again without a detach in between.
        if (!eventBus.isRegistered(this)) eventBus.register(this);
    }

    @Override
    public void detachView() {
        // Unregistering first stops further events from reaching this presenter once the view is
        // gone.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        super.detachView();
    }

    @Override
    public void showFieldError(String email, String password) {
        if (!isViewAttached()) return;

        // A null or empty email returns the user to the email form. Otherwise login starts with
        // the email and password, passing false as the registered flag that later returns in
        // ProfileLoaded.
        if (email == null || email.isEmpty()) {
            getView().showEmailForm();
        } else {
            loginInteractor.startLogin(new LoginIdentifier(email, password), false);
            getView().showLoginForm();
        }
    }

    @Override
    public void showEmailError(String email) {
        // The value is shown only when it differs from the language reported by the
        // LocaleProvider.
        if (isViewAttached() && !accountStore.getLanguage().equals(email)) {
            getView().showEmailError(email);
        }
    }

    @Override
    public void showPasswordError(String password) {
        // Shown only when the value differs from the current language and the provider reports it
        // as supported.
        if (isViewAttached() && !accountStore.getLanguage().equals(password) &&
                accountStore.isSupported(password)) {
            getView().showMessage(password);
        }
    }

    @Override
    public void showLoginSuccess() {
        getView().showMemberCheck();
    }

    @Override
    public void showLoginResult(String email, String password, boolean remember) {
        if (!isViewAttached()) return;

        // Empty input shows the email form. A valid address moves to the login form and starts the
        // member check, whose answer arrives later as a MemberCheck event. An address that
        // EmailValidator rejects shows the invalid-email message and sends no request.
        if (email == null || email.isEmpty()) {
            getView().showEmailForm();
        } else if (emailValidator.isValid(email)) {
            getView().showLoginForm();
            memberCheck.checkMember(email);
        } else {
            getView().showInvalidEmail();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberCheck.MemberNotFound event) {
        if (!isViewAttached()) return;
        getView().hideLoading();
        getView().showPhoneError(event.email);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberCheck.CanLogin event) {
        if (isViewAttached()) {
            getView().hideLoading();
            getView().showAuthentication();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberCheck.ExistsNoLogin event) {
        if (!isViewAttached()) return;

        getView().hideLoading();

        // Test accounts bypass the magic link and go straight to authentication.
        if (TestAccounts.matcher.isTestEmail(event.email)) {
            getView().showAuthentication();
        } else {
            // With confirmation on, the email is prefilled with false so the user confirms before
            // anything is sent. With it off, the link is sent at once. Example: config false, then
            // submitEmail, then Sent, then prefillEmail(email, true) in the Sent handler below.
            if (config.getShowMagicLinkSendConfirmation()) {
                getView().prefillEmail(event.email, false);
            } else {
                magicLinkSender.submitEmail(event.email);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MemberCheck.CheckFailed event) {
        if (!isViewAttached()) return;
        getView().hideLoading();
        getView().showError(event.error);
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
    public void onEvent(MagicLinkContract.Sent event) {
        if (!isViewAttached()) return;
        // Only the no-confirmation path reacts here; with confirmation on, this presenter ignores
        // Sent events.
        if (!config.getShowMagicLinkSendConfirmation())
            getView().prefillEmail(event.getEmail(), true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginStarted event) {
        if (!isViewAttached()) return;
        // LoginStarted is tracked, then loading is hidden and the invalid-credentials message is
        // shown.
        authStore.trackLoginStarted();
        getView().hideLoading();
        getView().showInvalidCredentials();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.LoginFailed event) {
        if (!isViewAttached()) return;
        getView().hideLoading();
        getView().showError(event.cause);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginFlow.ProfileLoaded event) {
        // Tracking runs even when no view is attached, because it comes before the attachment
        // check.
        authStore.trackProfileLoaded();
        // A registered profile skips hideLoading; both branches then show registration.
        if (event.registered) {
            if (!isViewAttached()) return;
            getView().showRegistration();
        } else {
            if (!isViewAttached()) return;
            getView().hideLoading();
            getView().showRegistration();
        }
    }

    @Override
    public void hideProgress() {
        if (isViewAttached()) {
            getView().openTermsAndConditions();
        }
    }

    @Override
    public void navigateNext() {
        if (isViewAttached()) {
            this.authStore.trackNavigateNext();
            getView().skipAuthentication();
        }
    }

}
