/*
 * Asks the identity service whether an email belongs to a member, and posts one MemberCheck event
 * for the answer: CanLogin, ExistsNoLogin, MemberNotFound, InvalidInput or CheckFailed.
 * checkMember stores the email for createSource. Each response is then paired with that email and
 * classified on the main thread, with analytics tracked for successful replies.
 */
package no.dravanor.loyaltyapp.components.identity.login.presenter;

import android.util.Pair;

import app.analytics.AnalyticsTracker;

import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter that will check if a member exists
 */
public class MemberCheckPresenter extends BaseRequest<Response<MemberExistRRO>> implements MemberCheck {

    /**
     * When true, the service's login flag is ignored, so an existing member always yields
     * ExistsNoLogin instead of CanLogin.
     */
    private final boolean skipLoginCheck;
    private final EventBus eventBus;
    private final AnalyticsTracker analyticsTracker;
    private final IdentityService identityService;
    private final RegistrationSubmitter registrationSubmitter;

    private String email;

    public MemberCheckPresenter(IdentityService identityService,
                                EventBus eventBus,
                                AnalyticsTracker analyticsTracker,
                                RegistrationSubmitter registrationSubmitter,
                                boolean skipLoginCheck) {
        super(Schedulers.io(), AndroidSchedulers.mainThread());
        this.identityService = identityService;
        this.eventBus = eventBus;
        this.analyticsTracker = analyticsTracker;
        this.registrationSubmitter = registrationSubmitter;
        this.skipLoginCheck = skipLoginCheck;
    }

    @Override
    public void checkMember(String email) {
        // Set before observe() because createSource reads it.
        this.email = email;
        subscribeCheck(observe());
    }

    private void subscribeCheck(Observable<Response<MemberExistRRO>> result) {
        // The email is paired with the response when it is mapped, so handleCheckResult reads it
        // from the pair rather than from the field.
        result.map(this::pairWithEmail)
                .subscribe(this::handleCheckResult, this::postCheckFailed);
    }

    // Events

    private void postExistsNoLogin() {
        eventBus.post(new ExistsNoLogin(email));
    }

    private void postCheckFailed(Throwable error) {
        eventBus.post(new CheckFailed(error));
    }

    private void postCanLogin() {
        eventBus.post(new CanLogin(email));
    }

    // Handlers

    private void handleCheckResult(Pair<Response<MemberExistRRO>, String> result) {
        Response<MemberExistRRO> response = result.first;
        String email = result.second;

        // Non-2xx replies end here. 422 becomes InvalidInput, and any other status, e.g. 503,
        // becomes CheckFailed wrapping an HttpException. No analytics are tracked for these
        // replies.
        if (!response.isSuccessful()) {
            // 422 means the service rejected the email as input
            if (response.code() == 422) {
                eventBus.post(new InvalidInput(email));
            } else {
                postCheckFailed(new HttpException(response));
            }
            return;
        }

        MemberExistRRO checkResult = response.body();
        // Example: exist true and canLogin true with skipLoginCheck false gives CanLogin. The same
        // reply with skipLoginCheck true gives ExistsNoLogin. If exist is false, the result is
        // MemberNotFound.
        boolean canLogin = !skipLoginCheck && checkResult.existAndCanLogin();
        if (canLogin) {
            analyticsTracker.trackMemberFound();
            postCanLogin();
        } else if (checkResult.exist()) {
            analyticsTracker.trackMemberFound();
            postExistsNoLogin();
        } else {
            analyticsTracker.trackMemberNotFound();
            eventBus.post(new MemberNotFound(email));
        }
    }

    private Pair<Response<MemberExistRRO>, String> pairWithEmail(Response<MemberExistRRO> response) {
        return Pair.create(response, email);
    }

    @Override
    protected Observable<Response<MemberExistRRO>> createSource() {
        return identityService.checkMemberExistByEmail(email);
    }
}
