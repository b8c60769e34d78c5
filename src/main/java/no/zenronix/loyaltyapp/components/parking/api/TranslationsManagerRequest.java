/*
 * Fetches the app's translation text for one locale by passing localeCode to
 * Api.getMobileAppTranslations. It returns that Single of the raw Retrofit Response and leaves
 * status and body handling to the subscriber. The CallbackHost goes to AuthorizedRequest.
 */
package no.zenronix.loyaltyapp.components.parking.api;

import io.reactivex.Single;

import app.common.api.AuthorizedRequest;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import rx.Observable;

import retrofit2.Response;

public final class TranslationsManagerRequest extends AuthorizedRequest<Observable<Response<ResponseBody>>> {
    private final Api api;

    public TranslationsManagerRequest(Api api, CallbackHost refreshTokenDelegate) {
        super(refreshTokenDelegate);
        this.api = api;
    }

    public final Single<Response<ResponseBody>> getMobileAppTranslations(String localeCode) {
        return api.getMobileAppTranslations(localeCode);
    }
}
