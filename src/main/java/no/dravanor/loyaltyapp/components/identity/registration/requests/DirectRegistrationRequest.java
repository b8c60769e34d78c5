/*
 * Registration request that creates a member by phone number. It sends the identifier's msisdn and
 * value with the stored details and marketing map, and it does not cache marketing preferences
 * first. It starts a login through LoginFlow both on success and when the server body reports a
 * duplicate member. Other bad requests post a ContactConsentsEvent with the parsed validation
 * errors.
 */
package no.dravanor.loyaltyapp.components.identity.registration.requests;

import java.util.HashMap;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentRecheckStore;
import no.dravanor.loyaltyapp.components.identity.errors.ValidationError;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCache;

import retrofit2.Response;

public class DirectRegistrationRequest extends BaseRegistrationRequest {
    public DirectRegistrationRequest(IdentityService api, EventBus eventBus, ErrorParser responseParser, LoginFlow loginNavigator, ProfileCache profileStore,
                                     ConsentRecheckStore consentsPublisher) {
        super(api, eventBus, responseParser, loginNavigator, profileStore, consentsPublisher);
    }

    @Override
    protected rx.Observable<Response<Void>> createSource() {
        return api.createMemberByMsisdn(loginIdentifier.msisdn, loginIdentifier.value, personalDetails, marketingPreferences);
    }

    // Unlike the base class, marketing preferences are not saved before subscribing
    @Override
    protected void subscribe(rx.Observable<Response<Void>> source) {
        source.subscribe(this::onResponse, this::onFailure);
    }

    @Override
    protected void onBadRequest(ProfilePersonalDetails profileDetails, Response<Void> response) {
        String errorMessage = readErrorBody(response);
        if (responseParser.hasDuplicateMember(errorMessage)) {
            // A duplicate member is handled like a successful registration: login starts for the
            // same identifier, with the same true flag as in onSubmitSuccess.
            loginNavigator.startLogin(loginIdentifier, true);
            return;
        } else {
            Set<ValidationError> errors = responseParser.parseErrors(errorMessage);
            // Any other 400 or 422 body is parsed into a set of validation errors and posted
            // together with the msisdn.
            eventBus.post(new ContactConsentsEvent(loginIdentifier.msisdn, profileDetails, errors));
        }
    }

    @Override
    protected void onSubmitSuccess(HashMap<String, Object> marketingPreferences) {
        loginNavigator.startLogin(loginIdentifier, true);
    }
}
