/*
 * Shared login pipeline for subclasses that each supply their own authentication request.
 * subscribeLogin feeds the auth response to handleAuthResponse. On success, that method combines
 * the member, schema translations and member schema requests, using the returned access token,
 * into one LoginResponses. When all three succeed, onAllResponsesLoaded installs the translations,
 * loads interests, calls onProfileLoaded, saves the profile, and finally calls onLoginSuccess.
 * Certain status codes route to onLoginRequired, and any other failure reaches onError as an
 * HttpException.
 */
package no.dravanor.loyaltyapp.components.identity.login;

import java.io.IOException;

import no.dravanor.loyaltyapp.components.identity.FormVisitor;
import no.dravanor.loyaltyapp.components.identity.IdentityManager;
import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.api.rro.AuthenticationRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.ProfilePersonalDetails;
import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.login.flow.LoginFlow;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.lookup.LoginIdentifier;
import no.dravanor.loyaltyapp.components.identity.profile.Gender;
import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;
import no.dravanor.loyaltyapp.components.identity.parsers.Translations;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public abstract class BaseLoginSubscriber extends BaseRequest<Response<AuthenticationRRO>> implements LoginFlow {

    protected final org.greenrobot.eventbus.EventBus eventBus;
    private final TranslationLoader translationLoader;
    protected final IdentityService identityService;
    private final SchemaTranslatorService schemaTranslator;
    private final FormVisitor formVisitor;
    protected final IdentityManager identityManager;
    protected final InterestsManager interestsManager;
    protected final Delegate translator;
    /**
     * Read here and passed to every hook. This class never assigns it.
     */
    protected LoginIdentifier loginIdentifier;

    public BaseLoginSubscriber(
        IdentityService identityService,
        IdentityManager idManager,
        org.greenrobot.eventbus.EventBus eventBus, SchemaTranslatorService schemaTranslator, TranslationLoader translationLoader, Delegate translator1, InterestsManager interestsManager, FormVisitor formVisitor) {
        // Follow-up requests are subscribed on the IO scheduler, and their results are delivered
        // on the Android main thread.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());

        this.identityService = identityService;
        this.identityManager = idManager;
        this.eventBus = eventBus;
        this.schemaTranslator = schemaTranslator;
        this.translationLoader = translationLoader;
        this.translator = translator1;
        this.interestsManager = interestsManager;
        this.formVisitor = formVisitor;
    }

    protected abstract void onLoginRequired(LoginIdentifier id);

    protected abstract void onProfileLoaded(LoginIdentifier loginIdentifier, AuthenticationRRO authentication, UserRRO member);

    /**
     * The schedulers are not applied to this request here. Only the combined follow-up in
     * handleAuthResponse uses them.
     */
    protected void subscribeLogin(rx.Observable<Response<AuthenticationRRO>> request) {
        request
            .subscribe(this::handleAuthResponse, this::onError);
    }

    private void onAllResponsesLoaded(UserRRO userResponse, Response<okhttp3.ResponseBody> translationResponse, Response<MemberSchemaRRO> schemaResponse, Response<AuthenticationRRO> authResponse, LoginIdentifier loginIdentifier) {

        // If the body cannot be read, the loader receives an empty string.
        Translations translations = translationLoader.load(readBodyString(translationResponse));
        // The translator target is set before mapGenderCode runs, because that lookup depends on
        // these translations.
        translator.setTarget(translations);

        ProfilePersonalDetails personalDetails = userResponse.getProfile().getPersonalDetails();

        AuthenticationRRO authentication = authResponse.body();

        interestsManager.loadInterests(schemaResponse.body(), userResponse.getProfile(), translations);

        // The subclass sees the profile before the genders and profile details are saved, and
        // before onLoginSuccess.
        onProfileLoaded(loginIdentifier, authentication, userResponse);

        identityManager.saveAvailableGenders(Gender.retrieveAvailableGenders(translations));
        identityManager.saveProfile(
            personalDetails.getBirthday(), personalDetails.getFullName(), personalDetails.getGenderApiName(), mapGenderCode(personalDetails));

        // The form visitor gets the session only after the profile has been saved to
        // identityManager.
        formVisitor.accept(identityManager.getSession());

        onLoginSuccess(loginIdentifier, userResponse);
    }

    private void handleResponses(LoginFlow.LoginResponses responses) {
        Response<UserRRO> userResponse = responses.getUserResponse();
        Response<okhttp3.ResponseBody> translationsResponse = responses.getStatusResponse();
        Response<MemberSchemaRRO> schemaResponse = responses.getMemberSchemaResponse();

        // All three responses must succeed. A 401 on the member request asks for login again.
        // Otherwise the first failed response is reported, checked in the order member,
        // translations, schema. For example, member 200 with translations 500 reports the
        // translations response.
        if (userResponse.isSuccessful() && translationsResponse.isSuccessful() && schemaResponse.isSuccessful()) {
            onAllResponsesLoaded(userResponse.body(), translationsResponse, schemaResponse, responses.getAuthResponse(), loginIdentifier);
        }
        else if (userResponse.code() == 401) {
            onLoginRequired(loginIdentifier);
        }
        else {

            propagateHttpError(
                userResponse.isSuccessful() ? (translationsResponse.isSuccessful() ? schemaResponse : translationsResponse) : userResponse);
        }
    }

    protected abstract void onLoginSuccess(LoginIdentifier loginIdentifier, UserRRO member);

    protected abstract void onError(Throwable e);

    /**
     * The saved gender code is the translator's lookup of the API gender name.
     */
    private String mapGenderCode(ProfilePersonalDetails personalDetails) {
        return translator.resolve(personalDetails.getGenderApiName());
    }

    private String readBodyString(Response<okhttp3.ResponseBody> transactionResponse) {
        try {
            // Reads the whole body as text. An IOException is printed, and the method then returns
            // an empty string.
            return transactionResponse.body().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    private void propagateHttpError(Response<?> response) {
        // Wraps the failed response, so onError can read its status code.
        onError(new HttpException(response));
    }

    private void handleAuthResponse(Response<AuthenticationRRO> response) {
        if (response.isSuccessful()) {
            rx.Observable
                .zip(
                    identityService.getMember(response.body().accessToken),
                    schemaTranslator.getSchemaTranslations(),
                    identityService.getSchemaMember(),
                    (userResponse, statusResponse, s) -> new LoginFlow.LoginResponses(
                        userResponse, statusResponse, s, response))
                .subscribeOn(subscribeScheduler)
                .observeOn(observeScheduler)
                .subscribe(this::handleResponses, this::onError);
        }
        else if (response.code() == 461)
        {
            onLoginRequired(loginIdentifier);
        }
        else
        {
            propagateHttpError(response);
        }
    }
}
