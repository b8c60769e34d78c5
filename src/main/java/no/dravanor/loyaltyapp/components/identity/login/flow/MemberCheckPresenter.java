/*
 * Checks whether a phone login belongs to a member and drives the follow-up request, posting one
 * MemberCheck event per outcome. checkMember stores the credentials and flag, then subscribes to
 * observe(), whose source is checkMemberExistByMsisdn. Each response is paired with the
 * credentials and sorted by handleMemberExists. A member who exists and can log in gets a one-time
 * password. An unknown member either goes through the registration schema fetch and a registration
 * password, or triggers MemberNotFound. A 422 response gives InvalidMember, and any other status
 * gives CheckFailed. The credentials field is shared by all callbacks, so later handlers report
 * whatever the most recent checkMember stored.
 */
package no.dravanor.loyaltyapp.components.identity.login.flow;

import android.util.Pair;

import okhttp3.ResponseBody;

import app.analytics.AnalyticsTracker;

import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.MemberExistRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.registration.requests.RegistrationSubmitter;
import no.dravanor.loyaltyapp.components.identity.session.LoginCredentials;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class MemberCheckPresenter extends BaseRequest<Response<MemberExistRRO>> implements MemberCheck {

    private final IdentityService memberApi;
    private final EventBus eventBus;
    private final AnalyticsTracker analytics;
    private final RegistrationSubmitter registrationFlow;
    private boolean allowRegistration;
    private LoginCredentials credentials;

    public MemberCheckPresenter(IdentityService memberApi,
                                EventBus eventBus,
                                AnalyticsTracker analytics,
                                RegistrationSubmitter registrationFlow) {

        // The base class gets the io scheduler for work and the main thread for results; this
        // class reuses both schedulers for the OTP and registration calls.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.memberApi = memberApi;
        this.eventBus = eventBus;
        this.analytics = analytics;
        this.registrationFlow = registrationFlow;
    }

    @Override
    protected rx.Observable<Response<MemberExistRRO>> createSource() {
        // Reads the field, so checkMember must assign credentials before observe() is subscribed.
        return memberApi.checkMemberExistByMsisdn(credentials);
    }

    private void handleMemberExists(Pair<Response<MemberExistRRO>, LoginCredentials> pair) {
        Response<MemberExistRRO> response = pair.first;
        LoginCredentials creds = pair.second;
        // Branches are checked in order. A successful response is split on existAndCanLogin. An
        // unsuccessful response with status 422 becomes InvalidMember, and any other status, for
        // example 404, is wrapped in HttpException and posted as CheckFailed.
        if (response.isSuccessful() && response.body().existAndCanLogin()) {
            analytics.trackMemberFound();
            memberApi.sendOneTimePassword(creds)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(this::handleLoginResult, this::postFailure);
        } else if (response.isSuccessful() && !response.body().existAndCanLogin()) {
            analytics.trackMemberNotFound();
            if (allowRegistration) {
                registrationFlow.fetchMemberSchema(new RegistrationCallback());
            } else {
                eventBus.post(new MemberNotFound(creds));
            }
        } else if (response.code() == 422) {
            eventBus.post(new MemberCheck.InvalidMember(creds));
        } else {
            postFailure(new HttpException(response));
        }
    }

    private void postFailure(Throwable throwable) {
        eventBus.post(new CheckFailed(throwable));
    }

    /**
     * The OTP outcome follows the same rule as the check: success becomes MemberExists, 422
     * becomes InvalidMember, and anything else becomes CheckFailed. The credentials come from the
     * field, not the pair.
     */
    private void handleLoginResult(Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            eventBus.post(new MemberExists(credentials));
        } else if (response.code() == 422) {
            eventBus.post(new InvalidMember(credentials));
        } else {
            postFailure(new HttpException(response));
        }
    }

    /**
     * Mirrors handleLoginResult, except that success posts RegistrationDone.
     */
    private void handleRegistrationResult(Response<ResponseBody> response) {
        if (response.isSuccessful()) {
            eventBus.post(new RegistrationDone(credentials));
        } else if (response.code() == 422) {
            eventBus.post(new InvalidMember(credentials));
        } else {
            postFailure(new HttpException(response));
        }
    }

    @Override
    public void checkMember(LoginCredentials credentials, boolean allowRegistration) {
        // Both fields must be set before observe(), since createSource and handleMemberExists read
        // them.
        this.credentials = credentials;
        this.allowRegistration = allowRegistration;
        subscribeMemberCheck(observe());
    }

    private void subscribeMemberCheck(rx.Observable<Response<MemberExistRRO>> source) {
        // Stream errors and exceptions thrown while mapping go to postFailure and are posted as
        // CheckFailed.
        source.map(this::pairWithCredentials)
                .subscribe(this::handleMemberExists, this::postFailure);
    }

    /**
     * Captures the credentials at the moment the response is mapped, so handleMemberExists uses
     * the credentials of this check.
     */
    private Pair pairWithCredentials(Response<MemberExistRRO> response) {
        return new Pair<>(response, credentials);
    }

    /**
     * Once the member schema is fetched, registration goes ahead: the schema is ignored and a
     * registration password is requested for the stored credentials.
     */
    private class RegistrationCallback implements RegistrationSubmitter.SubmitCallback {
        @Override
        public void onSuccess(MemberSchemaRRO currentSchema) {
            memberApi.sendRegistrationPassword(credentials)
                    .subscribeOn(subscribeScheduler)
                    .observeOn(observeScheduler)
                    .subscribe(MemberCheckPresenter.this::handleRegistrationResult, MemberCheckPresenter.this::postFailure);
        }

        @Override
        public void error(Throwable throwable) {
            postFailure(throwable);
        }
    }
}
