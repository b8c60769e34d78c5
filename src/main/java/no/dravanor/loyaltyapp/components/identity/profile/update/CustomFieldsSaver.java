/*
 * Saves one custom profile field by sending a partial profile update. Its single property is named
 * by the field name and holds the selected entry values, converted to strings or integers.
 * saveFields stores the name and entries in instance fields and subscribes, createSource reads
 * those fields to build the request, and handleResponse turns the result into an event on the
 * EventBus. A 460 status registers a callback with the token refresher, and that callback's
 * success resubscribes with the same stored name and values. Outcomes reach callers only as
 * CustomFieldsView events: saved, bad request, error or token expired.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.profile.selection.SelectionEntry;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class CustomFieldsSaver extends BaseRequest<Response<Void>> implements CustomFieldsView {

    private IdentityService api;
    private IdentityManager session;
    private EventBus eventBus;
    private String name;
    private List<SelectionEntry> values;
    private CallbackHost tokenRefresher;

    public CustomFieldsSaver(IdentityService api, IdentityManager session, EventBus eventBus, CallbackHost tokenRefresher) {
        // BaseRequest is handed the RxJava io scheduler and the Android main-thread scheduler.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.session = session;
        this.eventBus = eventBus;
        this.tokenRefresher = tokenRefresher;
    }

    @Override
    protected rx.Observable<Response<Void>> createSource() {
        ProfilePersonalDetails details = new ProfilePersonalDetails();
        List<Object> vals = new ArrayList();
        // Entries whose type is neither "string" nor "integer" are dropped, so the list can be
        // shorter than values or even empty. For example, entries typed string "red", integer "3"
        // and "date" become ["red", 3].
        for (SelectionEntry val : values) {
            if (val.getType().equals("string")) {
                vals.add(val.getValue());
            } else if (val.getType().equals("integer")) {
                // Integer.valueOf throws NumberFormatException when an integer-typed value is not
                // a decimal integer, for example "3.5".
                vals.add(Integer.valueOf(val.getValue()));
            }
        }
        // The whole converted list is stored under the one key name on a freshly created details
        // object.
        details.set(name, vals);
        return api.updateProfilePartially(session.getAccessToken(), details);
    }

    /**
     * A 400 gets its own BadRequestEvent. Any other non-success code except 460 becomes an
     * ErrorEvent wrapping an HttpException built from the response.
     */
    private void handleResponse(Response<Void> response) {
        if (response.isSuccessful()) {
            postSuccess();
        } else if (response.code() == 400) {
            postBadRequest();
        } else if (response.code() == 460){
            // 460: the token has to be refreshed before the request is retried
            refreshToken();
        } else {
            postError(new HttpException(response));
        }
    }

    /**
     * Network and conversion failures arrive in the error branch and are posted as ErrorEvent, the
     * same event used for an unexpected HTTP code.
     */
    private void subscribe(rx.Observable<Response<Void>> response) {
        response.subscribe(
                resp -> handleResponse(resp),
                error -> postError(error)
        );
    }

    private void postError(Throwable error){
        eventBus.post(new ErrorEvent(error));
    }

    private void postBadRequest(){
        eventBus.post(new BadRequestEvent());
    }

    private void refreshToken(){
        tokenRefresher.setCallback(new CallbackHost.Callback2() {
            @Override
            public void error(Throwable e) {
                postError(e);
            }

            @Override
            public void success() {
                // Resubscribing goes through observe() again with whatever name and values are
                // stored at that moment, so a saveFields call made in between changes what is
                // resent.
                subscribe(observe());
            }

            @Override
            public void tokenExpired() {
                eventBus.post(new TokenExpiredEvent());
            }
        });
    }

    @Override
    public void saveFields(String name, List<SelectionEntry> values) {
        this.name = name;
        this.values = values;
        subscribe(observe());
    }

    private void postSuccess(){
        // The event carries the original SelectionEntry list, not the converted values that were
        // sent.
        eventBus.post(new FieldsSavedEvent(name, values));
    }
}
