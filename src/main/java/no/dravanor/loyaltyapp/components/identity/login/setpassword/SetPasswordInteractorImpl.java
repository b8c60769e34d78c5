/*
 * Sends the reset request through IdentityService with the email, the new password and the token,
 * running it on the IO scheduler and handling the outcome on the main thread. A thrown error or a
 * non-successful HTTP response becomes a FailureEvent on the event bus. On success it starts a
 * login with the same email and password through the login flow, and the presenter reacts to that
 * flow's ProfileLoaded event.
 */
package no.dravanor.loyaltyapp.components.identity.login.setpassword;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;
import retrofit2.Response;

public final class SetPasswordInteractorImpl implements SetPasswordInteractor {
    private final EventBus eventBus;
    /**
     * changePassword stores these so that postResponse can log in with the same credentials; a
     * second call before the first completes overwrites them.
     */
    private String email = null;
    private String password = null;
    private final IdentityService identityManager;
    private final LoginFlow loginInteractor;

    public SetPasswordInteractorImpl(IdentityService identityService, EventBus eventBus, LoginFlow loginInteractor) {
        Intrinsics.checkNotNullParameter(identityService, "identityManager");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        Intrinsics.checkNotNullParameter(loginInteractor, "loginInteractor");
        this.identityManager = identityService;
        this.eventBus = eventBus;
        this.loginInteractor = loginInteractor;
    }

    private final void postFailure(Throwable th) {
        this.eventBus.post(new SetPasswordInteractor.FailureEvent(th));
    }

    /**
     * Status codes outside 200–299 are wrapped in an HttpException, so the presenter shows their
     * message like any other error.
     */
    private final void postResponse(Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            this.eventBus.post(new SetPasswordInteractor.FailureEvent(new HttpException(response)));
        } else {
            this.loginInteractor.startLogin(new LoginIdentifier(this.email, this.password), false);
        }
    }

    @Override
    public void changePassword(String email, String password, String token) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(token, "token");
        this.email = email;
        this.password = password;
        this.identityManager.resetPassword(email, password, token).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> postResponse(response), throwable -> postFailure(throwable));
    }
}
