/*
 * Sends a full personal-details update and, on success, copies the saved values into local session
 * storage before announcing the result on the EventBus. updatePersonalDetails stores the details
 * and the extra map in fields that createSource reads when building the request. handleResponse
 * branches on the status: success persists locally, 460 registers a token-refresh callback that
 * resubscribes, and 422 is parsed into validation errors. Everything else becomes an ErrorEvent,
 * and results reach callers as PersonalDetailsView events rather than return values or callbacks.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import java.io.IOException;
import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentRecheckStore;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCache;
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;

import retrofit2.HttpException;
import retrofit2.Response;

public class PersonalDetailsPresenter extends BaseRequest<Response<Void>> implements PersonalDetailsView {
    private EventBus eventBus;
    private IdentityService api;
    private IdentityManager session;
    private ProfilePersonalDetails details;
    /**
     * Extra values sent alongside details in updateProfile and, after success, passed to the
     * profile cache.
     */
    private HashMap<String, Object> extras;
    private final ConsentRecheckStore consentManager;
    private final Delegate genderMapper;
    private final ProfileCache detailsSaver;
    private final CallbackHost tokenRefresher;
    private final ErrorParser validator;

    public PersonalDetailsPresenter(IdentityService api, IdentityManager session, EventBus eventBus, ErrorParser errorParser, Delegate genderMapper, CallbackHost tokenRefresher, ProfileCache detailsSaver, ConsentRecheckStore consentManager){
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.session = session;
        this.eventBus = eventBus;
        this.validator = errorParser;
        this.genderMapper = genderMapper;
        this.tokenRefresher = tokenRefresher;
        this.detailsSaver = detailsSaver;
        this.consentManager = consentManager;
    }

    @Override
    protected rx.Observable<Response<Void>> createSource() {
        return api.updateProfile(session.getAccessToken(), details, extras);
    }

    private void refreshToken(){
        tokenRefresher.setCallback(new CallbackHost.Callback2() {
            @Override
            public void error(Throwable e) {
                postError(e);
            }

            @Override
            public void success() {
                subscribe(observe());
            }

            @Override
            public void tokenExpired() {
                eventBus.post(new TokenExpiredEvent());
            }
        });
    }

    /**
     * On success the order is: session profile fields, then optional email and msisdn, then the
     * cache, then the consent recheck mark, and only then the DetailsSavedEvent. Subscribers
     * therefore see state that has already been stored. With null details the session writes are
     * skipped, but the cache, the consent mark and the event still happen, and the event carries
     * null.
     */
    private void saveDetails(ProfilePersonalDetails details, HashMap<String, Object> detailsMap){
        if (details != null) {
            session.saveProfile(details.getBirthday(), details.getFullName(), details.getGenderApiName(), mapGender(details));
            // Email and msisdn get a save call only when their keys are present in the details'
            // properties.
            if (details.getProperties().containsKey("email")) {
                session.saveEmail((String) details.get("email"));
            }
            if (details.getProperties().containsKey("msisdn")) {
                session.saveMobileNumber((String) details.get("msisdn"));
            }
        }
        detailsSaver.save(detailsMap);

        consentManager.markRechecked();

        eventBus.post(new DetailsSavedEvent(details));
    }

    /**
     * Unlike CustomFieldsSaver, a 400 has no branch of its own here and ends up as an ErrorEvent.
     */
    private void handleResponse(Response<Void> response) {
        if (response.isSuccessful()) {
            saveDetails(details, extras);
        } else if (response.code() == 460){
            // 460: the token has to be refreshed before the request is retried
            refreshToken();
        } else if (response.code() == 422){
            handleValidationError(response);
        } else {
            postError(new HttpException(response));
        }
    }

    /**
     * Resolves the API gender name through the delegate; saveProfile receives both the API name
     * and this resolved value.
     */
    private String mapGender(ProfilePersonalDetails details){
        return genderMapper.resolve(details.getGenderApiName());
    }

    /**
     * An OkHttp error body can be read once. If reading fails, the stack trace is printed and an
     * empty string is returned, which then goes to the parser as the error text.
     */
    private String readErrorBody(Response<Void> err){
        try {
            return err.errorBody().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void subscribe(rx.Observable<Response<Void>> response) {
        response.subscribe(
                resp -> handleResponse(resp),
                error -> postError(error)
        );
    }

    private void postError(Throwable error){
        eventBus.post(new ErrorEvent(error));
    }

    /**
     * A duplicate-msisdn 422 is posted as NoErrorsEvent instead of validation errors. Any other
     * 422 body is parsed into a set of ValidationError.
     */
    private void handleValidationError(Response<Void> response){
        String error = readErrorBody(response);
        if (validator.hasDuplicateMsisdn(error)) {
            eventBus.post(new NoErrorsEvent());
        } else {
            Set<ValidationError> errors = validator.parseErrors(error);
            eventBus.post(new ValidationErrorEvent(errors));
        }
    }

    @Override
    public void updatePersonalDetails(ProfilePersonalDetails details, HashMap<String, Object> detailsMap){
        // Both fields are overwritten on every call, so a 460 retry resubscribes with whatever was
        // passed most recently.
        this.details = details;
        this.extras = detailsMap;
        subscribe(observe());
    }
}
