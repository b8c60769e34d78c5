/*
 * Sends a partial profile update built from a key-value map and reports the outcome to a
 * caller-supplied UpdateCallback. In one pass, createSource copies every map entry into the
 * request and picks out the birthday and name fields. Those fields are written to local storage
 * only after a successful response. handleResponse sorts the status into success, validation
 * errors, an invalid duplicate msisdn, a token refresh with retry, or a generic error. The map
 * lives in the data field, which updateProfile sets and which is read both when the request is
 * built and when a 460 retry is registered.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;

import retrofit2.Response;

public class ProfileUpdater extends BaseRequest<Response<Void>> implements ProfileUpdateView {

    private HashMap<String, Object> data;
    private IdentityService api;
    private IdentityManager profileEditor;
    private CallbackHost tokenRefresher;
    private final ErrorParser errorParser;

    public ProfileUpdater(IdentityService api, IdentityManager profileEditor, ErrorParser errorParser, CallbackHost tokenRefresher) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.errorParser = errorParser;
        this.profileEditor = profileEditor;
        this.tokenRefresher = tokenRefresher;
    }

    @Override
    protected rx.Observable<Response<Void>> createSource() {
        ProfilePersonalDetails details = new ProfilePersonalDetails();
        String firstName = "";
        String lastName = "";
        String fullName = "";
        Date birthday = null;
        boolean hasBirthday = false;
        // Every entry is sent, including keys the switch does not match. The switch only records
        // values for the local save.
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            details.set(entry.getKey(), entry.getValue());
            switch (entry.getKey()) {
                case "birthday":
                    // The casts assume birthday holds a Date and the name keys hold Strings; any
                    // other type throws ClassCastException while the request is built. A birthday
                    // key with a null value still counts as present and leads to
                    // saveBirthday(null).
                    birthday = (Date) entry.getValue();
                    hasBirthday = true;
                    break;
                case "first_name":
                    firstName = (String) entry.getValue();
                    break;
                case "last_name":
                    lastName = (String) entry.getValue();
                    break;
                case "full_name":
                    fullName = (String) entry.getValue();
                    break;
            }
        }
        // Copied into effectively final locals so the doOnNext lambda can capture them.
        final boolean saveBirthday = hasBirthday;
        final Date newBirthday = birthday;
        final String newFirstName = firstName;
        final String newLastName = lastName;
        final String newFullName = fullName;
        // doOnNext runs before the subscriber sees the response, so local storage is already
        // updated when success() is called.
        return api.updateProfilePartially(profileEditor.getAccessToken(), details).doOnNext(resp -> {
            if (!resp.isSuccessful()) {
                return;
            }
            if (saveBirthday) {
                profileEditor.saveBirthday(newBirthday);
            }
            // First and last name take priority over full_name. For {first_name: "Ana", full_name:
            // "Ana Berg"}, setFullName("Ana", "") is called and full_name is not saved locally.
            // full_name is used only when first and last are both empty or absent.
            if (!newFirstName.isEmpty() || !newLastName.isEmpty()) {
                profileEditor.setFullName(newFirstName, newLastName);
            } else if (!newFullName.isEmpty()) {
                profileEditor.setName(newFullName);
            }
        });
    }

    /**
     * Returns an empty string if the body cannot be read, and that empty text then goes to the
     * error parser.
     */
    private String readErrorBody(Response<Void> err) {
        try {
            return err.errorBody().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Stream errors such as network failures call onError() without passing the throwable on.
     */
    private void subscribe(rx.Observable<Response<Void>> response, final UpdateCallback do2) {
        response.subscribe(
                resp -> onResponse(do2, resp),
                error -> do2.onError());
    }

    private void onResponse(final UpdateCallback callback, Response<Void> response) {
        // Reads data at response time, so a later updateProfile call replaces the map that a retry
        // would resend.
        handleResponse(response, data, callback);
    }

    private void handleValidationError(Response<Void> response, UpdateCallback callback) {
        String error = readErrorBody(response);
        // A duplicate msisdn is reported as onInvalid rather than as validation errors.
        if (errorParser.hasDuplicateMsisdn(error)) {
            callback.onInvalid();
        } else {
            Set<ValidationError> errors = errorParser.parseErrors(error);
            callback.onValidationErrors(errors);
        }
    }

    private void refreshAndRetry(final HashMap<String, Object> detailsMap, final UpdateCallback callback) {
        tokenRefresher.setCallback(new CallbackHost.Callback2() {
            @Override
            public void success() {
                // The retry goes through updateProfile, which reassigns data and subscribes again
                // with the same callback.
                updateProfile(detailsMap, callback);
            }

            @Override
            public void error(Throwable e) {
                callback.onError();
            }

            @Override
            public void tokenExpired() {
                callback.tokenExpired();
            }
        });
    }

    private void handleResponse(Response<Void> response, HashMap<String, Object> detailsMap, final UpdateCallback callback) {
        // Logs the success flag and status code of every response at debug level.
        timber.log.Timber.d("onResponseReceived: " + response.isSuccessful() + " code: " + response.code());
        if (response.isSuccessful()) {
            callback.success();
        } else if (response.code() == 422) {
            handleValidationError(response, callback);
        } else if (response.code() == 400) {
            callback.onError();
        } else if (response.code() == 460) {
            // 460: the token has to be refreshed before the request is retried
            refreshAndRetry(detailsMap, callback);
        } else {
            callback.onError();
        }
    }

    @Override
    public void updateProfile(HashMap<String, Object> detailsMap, final UpdateCallback callback) {
        data = detailsMap;
        subscribe(observe(), callback);
    }
}
