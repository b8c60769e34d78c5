/*
 * Logs a user in with a phone number through the identity service and reports each stage on the
 * event bus. startLogin stores the identifier and remember-me flag, then subscribes to observe(),
 * whose source here is authenticateByMsisdn called with the identifier's msisdn and value. The
 * overridden hooks turn each outcome into something else: a LoginStarted event, stored mobile
 * credentials, a ProfileLoaded event carrying the remember-me flag, or a LoginFailed event
 * wrapping the error.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.login.BaseLoginSubscriber;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;
import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class AuthLoginFlow extends BaseLoginSubscriber implements LoginFlow {

    /**
     * Set by startLogin and read later by onLoginSuccess, so the flag from the latest startLogin
     * call is what ProfileLoaded carries.
     */
    private boolean rememberMe;

    public AuthLoginFlow(IdentityService apiClient, IdentityManager dialogController,
                         EventBus eventBus, SchemaTranslatorService schemaClient, TranslationLoader translationLoader, Delegate delegate, InterestsManager interestsManager, FormVisitor formVisitor) {
        super(apiClient, dialogController, eventBus, schemaClient, translationLoader, delegate, interestsManager, formVisitor);
    }

    @Override
    protected void onLoginRequired(LoginIdentifier loginCallback) {
        eventBus.post(new LoginStarted(loginCallback));
    }

    @Override
    protected void onProfileLoaded(LoginIdentifier loginCallback, AuthenticationRRO authToken, UserRRO response) {
        // Stores the msisdn from the identifier, both tokens from the authentication response, and
        // the member and person ids from the loaded profile.
        identityManager.saveMobileCredentials(
                loginCallback.msisdn, authToken.refreshToken,
                authToken.accessToken, response.getMemberId(),
                response.getPersonId());
    }

    @Override
    public void startLogin(LoginIdentifier identifier, boolean rememberMe) {
        // Assigned before subscribing because createSource reads loginIdentifier to build the
        // request.
        loginIdentifier = identifier;
        this.rememberMe = rememberMe;
        subscribeLogin(observe());
    }

    @Override
    protected rx.Observable<Response<AuthenticationRRO>> createSource() {
        return identityService.authenticateByMsisdn(loginIdentifier.msisdn, loginIdentifier.value);
    }

    @Override
    protected void onLoginSuccess(LoginIdentifier loginCallback, UserRRO currentLoad) {
        // rememberMe ends up in ProfileLoaded.registered, and LoginPresenter shows registration
        // when it is false.
        eventBus.post(new ProfileLoaded(loginCallback, currentLoad.getMemberId(), currentLoad.getProfile(), rememberMe));
    }

    @Override
    protected void onError(Throwable e) {
        eventBus.post(new LoginFailed(e));
    }
}
