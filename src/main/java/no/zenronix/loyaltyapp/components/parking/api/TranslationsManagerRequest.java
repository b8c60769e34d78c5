package no.zenronix.loyaltyapp.components.parking.api;

import h.b.Single;

import lib.loyalty.app.core.api.base.AuthorizedRequest;

import m.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;

import p.d_2;

import retrofit2.Response;

public final class TranslationsManagerRequest extends AuthorizedRequest<d_2<Response<ResponseBody>>> {
    private final Api api;

    public TranslationsManagerRequest(Api api, CallbackHost refreshTokenDelegate) {
        super(refreshTokenDelegate);
        this.api = api;
    }

    public final Single<Response<ResponseBody>> getMobileAppTranslations(String localeCode) {
        return api.getMobileAppTranslations(localeCode);
    }
}
