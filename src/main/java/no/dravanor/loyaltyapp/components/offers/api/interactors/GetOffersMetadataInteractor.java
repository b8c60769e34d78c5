/*
 * Combines two OffersApiManager requests, the offers metadata and the translations, into one
 * OffersMetadata value. It then applies BaseInteractor's commonTransformer to the combined Single.
 * Whether a session exists is checked when getMetadata is called, and that result is passed to the
 * metadata request.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import app.common.api.BaseInteractor;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.identity.session.SessionController;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersMetaDataRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersTranslationsRRO;

public final class GetOffersMetadataInteractor extends BaseInteractor<OffersMetadata> {
    private final OffersApiManager apiManager;
    private final SessionController sessionProvider;

    /**
     * The session controller is kept only for the session check in getMetadata. The CallbackHost
     * goes to the base class.
     */
    public GetOffersMetadataInteractor(OffersApiManager offersApiManager, SessionController sessionController, CallbackHost callbackHost) {
        super(callbackHost);
        Intrinsics.checkNotNullParameter(offersApiManager, "apiManager");
        Intrinsics.checkNotNullParameter(sessionController, "sessionProvider");
        Intrinsics.checkNotNullParameter(callbackHost, "refreshTokenDelegate");
        this.apiManager = offersApiManager;
        this.sessionProvider = sessionController;
    }

    public final Single<OffersMetadata> getMetadata() {
        // The check runs once, when getMetadata is called, not when the Single is subscribed. A
        // session created in between is not seen by this request.
        boolean noSession = this.sessionProvider.getSession() == null;
        io.reactivex.rxkotlin.Singles singles = io.reactivex.rxkotlin.Singles.INSTANCE;
        // Metadata and translations are requested together and combined into one result
        Single<OffersMetadata> zip = Single.zip(this.apiManager.getMetaData(noSession), this.apiManager.getTranslations(), (t, u) -> {
            Intrinsics.checkParameterIsNotNull(t, "t");
            Intrinsics.checkParameterIsNotNull(u, "u");
            // Single.zip emits only after both sources succeed. If either fails, the zipped Single
            // fails with that error and the other source is disposed. The casts restore the
            // concrete types of the two results.
            return new OffersMetadata((OffersMetaDataRRO) t, (OffersTranslationsRRO) u);
        });
        Intrinsics.checkExpressionValueIsNotNull(zip, "Single.zip(s1, s2, BiFun\u2026-> zipper.invoke(t, u) })");
        // The transformer wraps the zipped Single, so it applies once to the combined result
        // rather than to each request separately.
        Single<OffersMetadata> compose = zip.compose(commonTransformer());
        Intrinsics.checkNotNullExpressionValue(compose, "request\n            .compose(commonTransformer())");
        return compose;
    }
}
