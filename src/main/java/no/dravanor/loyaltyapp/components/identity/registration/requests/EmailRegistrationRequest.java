/*
 * Registration request that creates a member by email address. It keeps the base class's
 * subscribe, so marketing preferences are cached before sending. On success it either sends a
 * magic link to the email or starts a login, depending on the useMagicLink constructor flag. The
 * error parser sorts bad-request bodies into a verification-sent event, an already-registered
 * event, or a ContactConsentsEvent with parsed validation errors.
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
import no.dravanor.loyaltyapp.components.identity.login.magiclink.MagicLinkContract;
import no.dravanor.loyaltyapp.components.identity.parsers.ErrorParser;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileCache;

import retrofit2.Response;

public class EmailRegistrationRequest extends BaseRegistrationRequest {

    private final MagicLinkContract magicLinkSender;
    private final boolean useMagicLink;

    public EmailRegistrationRequest(IdentityService api, EventBus eventBus, ErrorParser responseParser, LoginFlow loginNavigator, MagicLinkContract magicLinkSender, ProfileCache profileStore,
                                    boolean useMagicLink, ConsentRecheckStore consentsPublisher) {
        super(api, eventBus, responseParser, loginNavigator, profileStore, consentsPublisher);
        this.magicLinkSender = magicLinkSender;
        this.useMagicLink = useMagicLink;
    }

    @Override
    protected rx.Observable<Response<Void>> createSource() {
        return api.createMemberByEmail(loginIdentifier.email, loginIdentifier.value, personalDetails, marketingPreferences);
    }

    @Override
    protected void onBadRequest(ProfilePersonalDetails profileDetails, Response<Void> response) {
        String errorMessage = readErrorBody(response);
        // The checks run in this order, so a body the parser flags as both a duplicate member and
        // a duplicate msisdn yields only a VerificationSentEvent.
        if (responseParser.hasDuplicateMember(errorMessage)) {
            eventBus.post(new VerificationSentEvent());
        } else if (responseParser.hasDuplicateMsisdn(errorMessage)) {
            eventBus.post(new AlreadyRegisteredEvent());
        } else {
            Set<ValidationError> errors = responseParser.parseErrors(errorMessage);
            eventBus.post(new ContactConsentsEvent(loginIdentifier.msisdn, profileDetails, errors));
        }
    }

    @Override
    protected void onSubmitSuccess(HashMap<String, Object> marketingPreferences) {
        // When useMagicLink is true, a link goes to loginIdentifier.email and no login starts
        // here; when it is false, login starts just as in DirectRegistrationRequest.
        if (useMagicLink) {
            magicLinkSender.sendMagicLink(loginIdentifier.email);
        } else {
            loginNavigator.startLogin(loginIdentifier, true);
        }
    }
}
