/*
 * Fetches schema translations and terms translations through SchemaTranslatorApi. It attaches the
 * read-only token given at construction and the language code from LocaleProvider. Both public
 * getters pass their request to the inherited withDataSourceAvailabilityCheck as a lambda.
 */
package no.dravanor.loyaltyapp.components.identity.api;

import app.common.LocaleProvider;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkDataRepository;

import rx.Observable;

import retrofit2.Response;

public class SchemaTranslatorService extends NetworkDataRepository {

    private final SchemaTranslatorApi api;
    private final LocaleProvider languageProvider;
    /**
     * Sent unchanged as the X-Readonly-Token header on both calls.
     */
    private final String readonlyToken;

    public SchemaTranslatorService(NetworkConnectivityChecker connectivityChecker, SchemaTranslatorApi api,
                                   String readonlyToken, LocaleProvider localeProvider) {
        super(connectivityChecker);
        this.languageProvider = localeProvider;
        this.api = api;
        this.readonlyToken = readonlyToken;
    }

    /**
     * The language code is read each time a request is built, so a locale change affects the next
     * request.
     */
    private Observable requestSchemaTranslations() {
        return api.getSchemaTranslations(readonlyToken, languageProvider.getLanguageCode());
    }

    private Observable requestTermsAndConditions() {
        return api.getTermsAndConditions(readonlyToken, languageProvider.getLanguageCode());
    }

    public Observable<Response<ResponseBody>> getSchemaTranslations() {
        return withDataSourceAvailabilityCheck(() -> requestSchemaTranslations());
    }

    public Observable<Response<CommunityTermsTranslationsRRO>> getTermsAndConditions() {
        return withDataSourceAvailabilityCheck(() -> requestTermsAndConditions());
    }
}
