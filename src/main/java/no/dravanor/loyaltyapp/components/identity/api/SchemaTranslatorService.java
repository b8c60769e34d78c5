package no.dravanor.loyaltyapp.components.identity.api;

import l.a.a.a.c.f.a;

import m.d0;

import no.dravanor.loyaltyapp.components.identity.api.rro.CommunityTermsTranslationsRRO;
import no.dravanor.loyaltyapp.components.networking2.NetworkConnectivityChecker;
import no.dravanor.loyaltyapp.components.networking2.NetworkDataRepository;

import p.d_2;

import retrofit2.Response;

public class SchemaTranslatorService extends NetworkDataRepository {

    private final SchemaTranslatorApi api;
    private final a languageProvider;
    private final String readonlyToken;

    public SchemaTranslatorService(NetworkConnectivityChecker connectivityChecker, SchemaTranslatorApi api,
                                   String readonlyToken, a localeProvider) {
        super(connectivityChecker);
        this.languageProvider = localeProvider;
        this.api = api;
        this.readonlyToken = readonlyToken;
    }

    private d_2 requestSchemaTranslations() {
        return api.getSchemaTranslations(readonlyToken, languageProvider.b());
    }

    private d_2 requestTermsAndConditions() {
        return api.getTermsAndConditions(readonlyToken, languageProvider.b());
    }

    public d_2<Response<d0>> getSchemaTranslations() {
        return withDataSourceAvailabilityCheck(() -> requestSchemaTranslations());
    }

    public d_2<Response<CommunityTermsTranslationsRRO>> getTermsAndConditions() {
        return withDataSourceAvailabilityCheck(() -> requestTermsAndConditions());
    }
}
