/*
 * Runs channel verification against IdentityService through RxJava, with the calls subscribed on
 * the io scheduler and observed on the Android main thread. Outcomes are posted as events. For
 * email, unless skipMemberCheck is set, it first asks whether a member exists for the address. If
 * one exists without a password, it posts success with requiresPassword true and makes no verify
 * call. Otherwise it falls through to the authenticated verifyEmail call. The request's email and
 * token are kept in fields so the member-check callback can use them, and a later call overwrites
 * them.
 */
package no.dravanor.loyaltyapp.components.identity.verifychannel;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public final class VerifyChannelInteractorImpl implements VerifyChannelInteractor {
    /**
     * Stored by verifyEmail, because onMemberCheckResponse receives only the response.
     */
    private String email;
    private final IdentityManager authenticator;
    private final EventBus eventBus;
    private final IdentityService identityManager;
    private final boolean skipMemberCheck;
    private String token;

    public VerifyChannelInteractorImpl(IdentityService identityService, IdentityManager authenticator, EventBus eventBus, boolean skipMemberCheck) {
        Intrinsics.checkNotNullParameter(identityService, "identityManager");
        Intrinsics.checkNotNullParameter(authenticator, "authenticator");
        Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        this.identityManager = identityService;
        this.authenticator = authenticator;
        this.eventBus = eventBus;
        this.skipMemberCheck = skipMemberCheck;
    }

    /**
     * When the user is not logged in, posts NotAuthenticated on the caller's thread and returns
     * false so the caller skips the network call.
     */
    private final boolean ensureAuthenticated() {
        if (this.authenticator.isLoggedIn()) {
            return true;
        }
        this.eventBus.post(new VerifyChannelInteractor.NotAuthenticated());
        return false;
    }

    private final void onMemberCheckError(Throwable error) {
        this.eventBus.post(new VerifyChannelInteractor.InteractorFailure(error));
    }

    /**
     * Retrofit gives a null body for unsuccessful responses, so an HTTP error here also takes the
     * verify path below rather than failing.
     */
    private final void onMemberCheckResponse(Response<MemberExistRRO> response) {
        EventBus eventBus;
        VerifyChannelInteractor.InteractorSuccess interactorSuccess;
        boolean existsWithoutPassword = false;
        if (!this.skipMemberCheck) {
            MemberExistRRO body = response.body();
            if (body != null ? body.existWithoutPassword() : false) {
                eventBus = this.eventBus;
                MemberExistRRO body2 = response.body();
                // This repeats the check above, so existsWithoutPassword is true in this branch
                // and success carries requiresPassword true.
                if (body2 != null && body2.existWithoutPassword()) {
                    existsWithoutPassword = true;
                }
                interactorSuccess = new VerifyChannelInteractor.InteractorSuccess(existsWithoutPassword, this.token);
                eventBus.post(interactorSuccess);
                return;
            }
        }
        // Reached when the member exists with a password, does not exist, or the body is null. The
        // email is then verified with the logged-in user's access token.
        if (ensureAuthenticated()) {
            this.identityManager.verifyEmail(this.authenticator.getAccessToken(), this.email, this.token).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(verifyResponse -> onVerifyResponse(verifyResponse), error -> onVerifyError(error));
        }
    }

    private final void onVerifyError(Throwable error) {
        this.eventBus.post(new VerifyChannelInteractor.InteractorFailure(error));
    }

    /**
     * Any non-2xx status becomes a failure wrapping a bare IOException. Its localized message is
     * null, so the presenter falls back to the generic error string.
     */
    private final void onVerifyResponse(Response<Void> response) {
        EventBus eventBus;
        Object obj;
        if (!response.isSuccessful()) {
            eventBus = this.eventBus;
            obj = new VerifyChannelInteractor.InteractorFailure(new IOException());
        } else {
            eventBus = this.eventBus;
            obj = new VerifyChannelInteractor.InteractorSuccess(false, null, 3, null);
        }
        eventBus.post(obj);
    }

    /**
     * Errors from this call are posted as InteractorFailure through onMemberCheckError.
     */
    private final void checkMemberExists(String email) {
        this.identityManager.checkMemberExistByEmail(email).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> onMemberCheckResponse(response), error -> onMemberCheckError(error));
    }

    @Override // no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelInteractor
    public void verifyMsisdn(String msisdn, String token) {
        Intrinsics.checkNotNullParameter(msisdn, "msisdn");
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
        if (ensureAuthenticated()) {
            this.identityManager.verifyMsisdn(this.authenticator.getAccessToken(), msisdn, token).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> onVerifyResponse(response), error -> onVerifyError(error));
        }
    }

    @Override // no.dravanor.loyaltyapp.components.identity.verifychannel.VerifyChannelInteractor
    public void verifyEmail(String email, String token) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(token, "token");
        this.email = email;
        this.token = token;
        // skipMemberCheck decides between the two-step flow and a direct verify call.
        if (!this.skipMemberCheck) {
            checkMemberExists(email);
        } else if (ensureAuthenticated()) {
            this.identityManager.verifyEmail(this.authenticator.getAccessToken(), email, token).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(response -> onVerifyResponse(response), error -> onVerifyError(error));
        }
    }
}
