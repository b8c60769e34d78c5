/*
 * Loads the signed-in member's license plates and reports them to one PlatesCallback. Setting the
 * callback starts an RxJava load that zips the member request (sent with the session's access
 * token) with the member schema request, running on the io scheduler and delivering on the Android
 * main thread. When both responses succeed, the "license_plate" profile property becomes the plate
 * list. A 460 status on either response waits for the CallbackHost to report success and then
 * reloads. Other failures and stream errors end in onError.
 */
package no.dravanor.loyaltyapp.components.identity.parking.plates;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserProfileRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.profile.update.ProfileLoadView;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import retrofit2.Response;

public class LicensePlatesPresenter extends BaseRequest<ProfileLoadView.LoadedResponses> implements LicensePlatesView {
    /**
     * Set in setCallback before the first load starts, so the result paths below call it without a
     * null check.
     */
    private PlatesCallback callback;
    private IdentityService profileService;
    private IdentityManager session;
    private CallbackHost authHelper;

    public LicensePlatesPresenter(IdentityManager session, CallbackHost authHelper, IdentityService profileService) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.session = session;
        this.profileService = profileService;
        this.authHelper = authHelper;
    }

    /**
     * Each call makes a new subscription to the given stream; items go to handleResult and errors
     * to onError.
     */
    private void subscribe(rx.Observable<ProfileLoadView.LoadedResponses> source) {
        source.subscribe(
                loadedResponses -> handleResult(loadedResponses),
                throwable -> onError(throwable));
    }

    /**
     * The throwable is dropped, so the callback learns only that loading failed.
     */
    private void onError(Throwable throwable) {
        callback.onError();
    }

    /**
     * Registers handlers on the CallbackHost. Success subscribes to a fresh observe() stream, so
     * the whole load runs again from the start. An auth error goes to onError, and an expired
     * token is passed on to onTokenExpired.
     */
    private void listenForAuth() {
        authHelper.setCallback(new CallbackHost.Callback2() {
            @Override
            public void error(Throwable throwable) {
                onError(throwable);
            }

            @Override
            public void success() {
                subscribe(observe());
            }

            @Override
            public void tokenExpired() {
                callback.onTokenExpired();
            }
        });
    }

    /**
     * Copies the list stored under the profile's "license_plate" property, so a missing property
     * gives an empty list rather than null. The value is cast unchecked to List<String>.
     */
    private void publishPlates(Response<UserRRO> userResponse, Response<MemberSchemaRRO> schemaResponse) {
        UserProfileRRO profile = userResponse.body().getProfile();
        List<String> result = new ArrayList<>();
        if (profile.getProperties().get("license_plate") != null) {
            result.addAll((List<String>) profile.getProperties().get("license_plate"));
        }
        callback.onPlatesLoaded(result);
    }

    /**
     * Plates are published only when both responses succeed. Example: user 200 with schema 460
     * takes the re-authentication branch, and user 500 with schema 200 goes to onError.
     */
    private void handleResult(ProfileLoadView.LoadedResponses loadedResponses) {
        Response<UserRRO> userResponse = loadedResponses.user;
        Response<MemberSchemaRRO> schemaResponse = loadedResponses.memberSchema;
        if (userResponse.isSuccessful() && schemaResponse.isSuccessful()) {
            publishPlates(userResponse, schemaResponse);
        } else if (userResponse.code() == 460 || schemaResponse.code() == 460) {
            // status 460 triggers re-authentication before loading again
            listenForAuth();
        } else {
            callback.onError();
        }
    }

    @Override
    public void setCallback(PlatesCallback callback) {
        this.callback = callback;
        // Starting the load here ensures a listener is in place before handleResult or onError can
        // run.
        subscribe(observe());
    }

    @Override
    protected rx.Observable<ProfileLoadView.LoadedResponses> createSource() {
        // zip waits for one response from each request and pairs them; if either request errors,
        // the zipped stream errors into onError. The lambda passes the schema response (r2) as the
        // first constructor argument and the member response (r1) as the second. handleResult
        // reads them back through the user and memberSchema fields.
        return rx.Observable.zip(
                profileService.getMember(session.getAccessToken()),
                profileService.getSchemaMember(),
                (r1, r2) -> new ProfileLoadView.LoadedResponses(r2, r1));
    }
}
