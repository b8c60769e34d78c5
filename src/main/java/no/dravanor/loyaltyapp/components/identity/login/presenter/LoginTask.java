/*
 * Performs an email-and-password login and turns each outcome into a LoginFlow event on the
 * EventBus. startLogin stores the identifier and the registered flag, then hands the observable
 * from observe() to subscribeLogin in BaseLoginSubscriber. The base class invokes the on* hooks
 * below. The fields loginIdentifier, identityService, identityManager and eventBus are inherited
 * from that class.
 */
package no.dravanor.loyaltyapp.components.identity.login.presenter;

import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.login.BaseLoginSubscriber;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import rx.Observable;

public class LoginTask extends BaseLoginSubscriber {

    /**
     * Overwritten by each startLogin call and copied into the ProfileLoaded event this task posts.
     */
    private boolean registered;

    public LoginTask(IdentityService identityService,
                     IdentityManager identityManager,
                     EventBus eventBus,
                     SchemaTranslatorService schemas,
                     TranslationLoader translationLoader,
                     Delegate delegate,
                     InterestsManager interestsManager,
                     FormVisitor formVisitor) {
        super(
                identityService,
                identityManager,
                eventBus,
                schemas,
                translationLoader,
                delegate,
                interestsManager,
                formVisitor
        );
    }

    @Override
    public void startLogin(LoginIdentifier loginIdentifier, boolean registered) {
        // Both fields are set before observe() because createSource reads loginIdentifier to build
        // the request.
        this.loginIdentifier = loginIdentifier;
        this.registered = registered;
        subscribeLogin(observe());
    }

    @Override
    protected Observable<Response<AuthenticationRRO>> createSource() {
        // The identifier's value field is sent as the password.
        return identityService.authenticateByEmail(loginIdentifier.email, loginIdentifier.value);
    }

    @Override
    protected void onLoginRequired(LoginIdentifier identifier) {
        eventBus.post(new LoginFlow.LoginStarted(identifier));
    }

    @Override
    protected void onLoginSuccess(LoginIdentifier identifier, UserRRO user) {
        // Carries the member id, the profile and the registered flag from startLogin;
        // LoginPresenter skips hideLoading when that flag is true.
        eventBus.post(new LoginFlow.ProfileLoaded(
                identifier,
                user.getMemberId(),
                user.getProfile(),
                registered)
        );
    }

    @Override
    protected void onProfileLoaded(LoginIdentifier identifier,
                                   AuthenticationRRO authentication, UserRRO user) {
        // Stores the refresh and access tokens, together with the member and person ids, under the
        // login email.
        identityManager.saveEmailCredentials(identifier.email, authentication.refreshToken, authentication.accessToken,
                user.getMemberId(), user.getPersonId());
    }

    @Override
    protected void onError(Throwable throwable) {
        // Any failure reaching this hook becomes LoginFailed, which LoginPresenter shows through
        // showError.
        eventBus.post(new LoginFlow.LoginFailed(throwable));
    }
}
