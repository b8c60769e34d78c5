/*
 * Sends the chosen interests to the identity API and turns the HTTP outcome into state changes or
 * EventBus events. saveInterests stores the request in a field, and createSource reads that field
 * together with the session's access token, so the field is set before observe is subscribed. A
 * successful response passes the same interests to InterestsManager.selectFromProfile, which
 * publishes the new selection. Status 460 registers a token-refresh callback that sends the stored
 * request again on success.
 */
package no.dravanor.loyaltyapp.components.identity.interests;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfileInterests;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Default implementation of a Save Profile Interests Service Provider
 */
public class SaveInterestsOperation extends BaseRequest<Response<Void>> implements InterestsService {
    private ProfileInterests interests;
    private IdentityService api;
    private IdentityManager session;
    private EventBus eventBus;
    private InterestsManager manager;
    private CallbackHost tokenRefresher;

    public SaveInterestsOperation(IdentityService api, IdentityManager session, EventBus eventBus, InterestsManager store, CallbackHost tokenRefresher) {
        // Gives BaseRequest the RxJava I/O scheduler and the Android main-thread scheduler.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.session = session;
        this.eventBus = eventBus;
        this.manager = store;
        this.tokenRefresher = tokenRefresher;

    }

    /**
     * Routes by status: a successful response applies the saved interests, 460 goes to token
     * refresh, 400 posts InvalidInterestsEvent, and any other code, for example 500, is wrapped in
     * an HttpException and posted as ErrorEvent.
     */
    private void handleResponse(Response<Void> response) {
        if(response.isSuccessful()){
            applyInterests(interests);
        }else if(response.code() == 460){
            refreshToken();
        }else if(response.code() == 400){
            onInvalidInterests();
        }else{
            onError(new HttpException(response));
        }
    }

    private void subscribe(rx.Observable<Response<Void>> source) {
        // Failures that never produce a response reach the error lambda and are posted as
        // ErrorEvent too.
        source.subscribe(response -> handleResponse(response), error -> onError(error));
    }

    private void onError(Throwable error){
        eventBus.post(new ErrorEvent(error));
    }

    private void onInvalidInterests() {
        eventBus.post(new InvalidInterestsEvent());
    }

    private void refreshToken() {
        // Each outcome of the refresh maps to one path: success sends the stored interests again,
        // an expired token posts TokenExpiredEvent, and other failures post ErrorEvent.
        tokenRefresher.setCallback(new CallbackHost.Callback2() {
            @Override
            public void success() {
                subscribe(observe());
            }

            @Override
            public void tokenExpired() {
                eventBus.post(new TokenExpiredEvent());
            }

            @Override
            public void error(Throwable error) {
                onError(error);
            }
        });
    }

    private void applyInterests(ProfileInterests interests) {
        manager.selectFromProfile(interests);
    }

    @Override
    public void saveInterests(ProfileInterests interests) {
        this.interests = interests;
        subscribe(observe());
    }

    @Override
    protected rx.Observable<Response<Void>> createSource() {
        // The access token is read on each createSource call, not when the operation is
        // constructed.
        return api.updateInterests(session.getAccessToken(), interests);
    }
}
