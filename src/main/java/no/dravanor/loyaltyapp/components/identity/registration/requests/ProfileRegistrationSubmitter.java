package no.dravanor.loyaltyapp.components.identity.registration.requests;

import java.io.IOException;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.IdentityService;
import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsOrderSorter;
import no.dravanor.loyaltyapp.components.identity.interests.InterestsManager;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;
import no.dravanor.loyaltyapp.components.identity.parsers.TranslationLoader;
import no.dravanor.loyaltyapp.components.identity.parsers.Translations;
import no.dravanor.loyaltyapp.components.identity.schema.MemberSchemaHolder;
import no.dravanor.loyaltyapp.components.identity.delegate.Delegate;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

/**
 * Fetches the member schema and its translations together. It installs them into the shared
 * holders before notifying the callback.
 */
public class ProfileRegistrationSubmitter extends BaseRequest<RegistrationSubmitter.SubmitResult> implements RegistrationSubmitter {
    private IdentityService identityService;
    private SchemaTranslatorService schemaTranslator;
    private TranslationLoader translationLoader;
    private Delegate delegate;
    private InterestsManager interests;
    private MemberSchemaHolder schemaHolder;
    private ConsentsOrderSorter consentsSorter;

    public ProfileRegistrationSubmitter(SchemaTranslatorService schemaTranslator, IdentityService identityService, Delegate delegate,
                                        TranslationLoader translationLoader, InterestsManager interests, MemberSchemaHolder schemaHolder, ConsentsOrderSorter consentsSorter) {
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.identityService = identityService;
        this.translationLoader = translationLoader;
        this.delegate = delegate;
        this.schemaTranslator = schemaTranslator;
        this.interests = interests;
        this.schemaHolder = schemaHolder;
        this.consentsSorter = consentsSorter;
    }

    /**
     * Returns an empty string on an IOException, and that is then passed to the translation
     * loader.
     */
    private String readConsentsBody(Response<ResponseBody> response) {
        try {
            return response.body().string().toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private void subscribe(rx.Observable<SubmitResult> source, final SubmitCallback callback) {
        source.subscribe(submitResult -> onSuccess(callback, submitResult), throwable -> onError(callback, throwable));
    }

    private void onSuccess(SubmitCallback callback, SubmitResult result) {
        handleResult(result, callback);
    }

    private void onError(SubmitCallback callback, Throwable throwable) {
        notifyError(throwable, callback);
    }

    private void notifyError(Throwable throwable, SubmitCallback callback) {
        callback.error(throwable);
    }

    private void handleResult(SubmitResult submitResult, SubmitCallback callback) {
        Response<MemberSchemaRRO> schemaResponse = submitResult.memberResponse;
        Response<ResponseBody> translationsResponse = submitResult.consentsResponse;

        // When both responses failed, the schema response is the one reported.
        if (!schemaResponse.isSuccessful() || !translationsResponse.isSuccessful()) {
            notifyError(new HttpException(schemaResponse.isSuccessful() ? translationsResponse : schemaResponse), callback);
            return;
        }
        handleResponses(schemaResponse, translationsResponse, callback);
    }

    private void handleResponses(Response<MemberSchemaRRO> schemaResponse, Response<ResponseBody> translationResponse, SubmitCallback callback) {
        MemberSchemaRRO response = schemaResponse.body();
        // A null items order is accepted. Only an items order that has neither list is rejected.
        if (hasNoItemsOrder(response)) {
            notifyError(null, callback);
            return;
        }

        // Translations are set on the delegate before the schema is sorted and stored. The
        // callback runs last, so listeners see the stored schema.
        Translations translations = translationLoader.load(readConsentsBody(translationResponse));
        delegate.setTarget(translations);
        consentsSorter.sortConsents(schemaResponse.body());
        schemaHolder.setSchema(schemaResponse.body());
        interests.refreshSelected(schemaResponse.body(), translations);
        callback.onSuccess(schemaResponse.body());
    }

    // An items order with neither default nor Android values cannot be used
    private boolean hasNoItemsOrder(MemberSchemaRRO response) {
        return response.getItemsOrder() != null && (response.getItemsOrder().defaultValues == null && response.getItemsOrder().androidValues == null);
    }

    @Override
    public void fetchMemberSchema(SubmitCallback callback) {
        subscribe(observe(), callback);
    }

    @Override
    protected rx.Observable<SubmitResult> createSource() {
        // zip emits only once both requests have emitted. If either fails, onError is called.
        // Argument order matches the SubmitResult constructor: schema first.
        return rx.Observable.zip(identityService.getSchemaMember(), schemaTranslator.getSchemaTranslations(), SubmitResult::new);
    }
}
