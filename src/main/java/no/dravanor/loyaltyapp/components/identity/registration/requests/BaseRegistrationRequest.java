/*
 * Abstract registration request that submits a profile and turns the HTTP response into EventBus
 * events or subclass callbacks. submit resets the inherited CachedSource and stores the
 * identifier, details and marketing map in fields that the subclasses' createSource reads, then
 * subscribes to observe(). onResponse routes by status. Success runs onSubmitSuccess and marks
 * consents rechecked, 400 and 422 go to onBadRequest, 466 posts a ConflictEvent, and any other
 * status becomes an ErrorEvent wrapping an HttpException. Thrown errors also become an ErrorEvent.
 */
package no.dravanor.loyaltyapp.components.identity.registration.requests;

import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentRecheckStore;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.lookup.CachedSource;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCache;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public abstract class BaseRegistrationRequest extends CachedSource<Response<Void>> implements RegistrationEvents {
    protected final IdentityService api;
    protected final EventBus eventBus;
    protected final ErrorParser responseParser;
    protected final LoginFlow loginNavigator;
    private final ProfileCache profileStore;
    protected LoginIdentifier loginIdentifier;
    protected ProfilePersonalDetails personalDetails;
    protected HashMap<String, Object> marketingPreferences;
    private final ConsentRecheckStore consentsPublisher;

    public BaseRegistrationRequest(IdentityService api, EventBus eventBus, ErrorParser responseParser, LoginFlow loginNavigator, ProfileCache profileStore,
                                   ConsentRecheckStore consentsPublisher) {
        // The superclass receives the RxJava IO scheduler and the Android main-thread scheduler.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.api = api;
        this.eventBus = eventBus;
        this.responseParser = responseParser;
        this.loginNavigator = loginNavigator;
        this.profileStore = profileStore;
        this.consentsPublisher = consentsPublisher;
    }

    @Override
    public void submit(LoginIdentifier identifier, ProfilePersonalDetails personalDetails, HashMap<String, Object> marketingPreferences) {
        // reset runs before the new values are stored, and the fields are assigned before
        // subscribing, so createSource and the response handlers read this call's identifier,
        // details and preferences.
        reset();
        this.loginIdentifier = identifier;
        this.personalDetails = personalDetails;
        this.marketingPreferences = marketingPreferences;
        subscribe(observe());
    }

    /**
     * Returns the error body text, or an empty string after printing the stack trace when reading
     * fails; subclasses pass the result to the error parser.
     */
    protected String readErrorBody(Response<Void> response) {
        try {
            return response.errorBody().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    protected void subscribe(rx.Observable<Response<Void>> source) {
        // Marketing preferences are cached in the profile store before the request is subscribed,
        // whatever its outcome; DirectRegistrationRequest overrides this method to skip the save.
        profileStore.saveMarketingPreferences(marketingPreferences);
        source.subscribe(this::onResponse, this::onFailure);
    }

    protected void onFailure(Throwable throwable) {
        eventBus.post(new ErrorEvent(throwable));
    }

    protected void notifyConflict() {
        eventBus.post(new ConflictEvent());
    }

    protected abstract void onBadRequest(ProfilePersonalDetails personalDetails, Response<Void> response);

    protected void onResponse(Response<Void> response) {
        if (response.isSuccessful()) {
            // The subclass's success handler runs before consents are marked rechecked. For
            // example, a 201 response goes here, a 422 goes to onBadRequest and a 500 reaches
            // onFailure as an HttpException.
            onSubmitSuccess(marketingPreferences);
            consentsPublisher.markRechecked();
        } else if (response.code() == 400 || response.code() == 422) {
            // The error body of these responses is parsed by the subclass
            onBadRequest(personalDetails, response);
        } else if (response.code() == 466) {
            notifyConflict();
        } else {
            onFailure(new HttpException(response));
        }
    }

    protected abstract void onSubmitSuccess(HashMap<String, Object> data);
}
