/*
 * Re-fetches the current member with the session access token and reports only whether that
 * worked, through ProfileRefreshContract events on the EventBus. refresh subscribes to the
 * request. response posts SuccessEvent on success, registers a token-refresh callback on 460, and
 * posts an ErrorEvent for any other status or stream error.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class ProfileRefresher extends BaseRequest<Response<UserRRO>> implements ProfileRefreshContract {

    private final IdentityService api;
    private final IdentityManager session;
    private final EventBus eventBus;
    private final CallbackHost tokenRefresher;

    public ProfileRefresher(IdentityService api, IdentityManager session, EventBus eventBus, CallbackHost tokenRefresher) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.session = session;
        this.eventBus = eventBus;
        this.tokenRefresher = tokenRefresher;
    }

    @Override
    protected rx.Observable<Response<UserRRO>> createSource() {
        // The returned UserRRO body is not read anywhere in this class; only the status matters.
        return api.getMember(session.getAccessToken());
    }

    private void subscribe(rx.Observable<Response<UserRRO>> response) {
        response.subscribe(
                resp -> response(resp),
                error -> postError(error)
        );
    }

    private void postError(Throwable error){
        eventBus.post(new ErrorEvent(error));
    }

    private void refreshToken(){
        tokenRefresher.setCallback(new CallbackHost.Callback2() {
            @Override
            public void error(Throwable e) {
                postError(e);
            }

            @Override
            public void success() {
                // A successful token refresh resubscribes to observe(), the same path refresh()
                // takes.
                subscribe(observe());
            }

            @Override
            public void tokenExpired() {
                eventBus.post(new TokenExpiredEvent());
            }
        });
    }

    private void response(Response<UserRRO> response) {
        if (response.isSuccessful()) {
            eventBus.post(new SuccessEvent());
        } else if (response.code() == 460){
            // 460: the token has to be refreshed before the request is retried
            refreshToken();
        } else {
            // Any non-2xx status other than 460, including 400 and 422, ends up here.
            postError(new HttpException(response));
        }
    }

    @Override
    public void refresh() {
        subscribe(observe());
    }
}
