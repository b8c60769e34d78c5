/*
 * Loads the community terms text and reports the outcome on an EventBus rather than returning it.
 * load subscribes to observe, whose source is the terms call from createSource. A usable response
 * posts TermsLoaded with the HTML; an HTTP error, a missing field or a thrown error posts
 * TermsFailure.
 */
package no.dravanor.loyaltyapp.components.identity.profile.update;

import no.dravanor.loyaltyapp.components.identity.api.SchemaTranslatorService;
import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;
import no.dravanor.loyaltyapp.components.identity.lookup.BaseRequest;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public class CommunityTermsPresenter extends BaseRequest<Response<CommunityTermsTranslationsRRO>> implements TermsContract {

    private SchemaTranslatorService termsApi;
    private EventBus eventBus;

    public CommunityTermsPresenter(SchemaTranslatorService termsApi, EventBus eventBus) {
        // Hands the io and Android main-thread schedulers to BaseRequest.
        super(rx.schedulers.Schedulers.io(), rx.android.schedulers.AndroidSchedulers.mainThread());
        this.termsApi = termsApi;
        this.eventBus = eventBus;
    }

    /**
     * Each call starts a new subscription; nothing here stops two loads from running at once.
     */
    @Override
    public void load() {
        subscribe(observe());
    }

    @Override
    protected Observable<Response<CommunityTermsTranslationsRRO>> createSource() {
        return termsApi.getTermsAndConditions();
    }

    private void subscribe(Observable<Response<CommunityTermsTranslationsRRO>> source) {
        source
                .subscribe(
                        response -> handleTerms(response),
                        throwable -> notifyError(throwable));
    }

    private void notifyError(Throwable throwable) {
        eventBus.post(new TermsContract.TermsFailure(throwable));
    }

    /**
     * A 2xx response without terms HTML is still reported as a failure, wrapped in an
     * HttpException built from that response.
     */
    private void handleTerms(Response<CommunityTermsTranslationsRRO> termsResponse) {
        if (termsResponse.isSuccessful() && hasTerms(termsResponse)) {
            eventBus.post(new TermsContract.TermsLoaded(termsResponse.body().terms.termsHtml));
        } else {
            notifyError(new HttpException(termsResponse));
        }
    }

    /**
     * Checks each step of body, terms and termsHtml for null, so the chained read in handleTerms
     * cannot hit a null.
     */
    private boolean hasTerms(Response<CommunityTermsTranslationsRRO> response) {
        return response.body() != null &&
                response.body().terms != null &&
                response.body().terms.termsHtml != null;
    }
}
