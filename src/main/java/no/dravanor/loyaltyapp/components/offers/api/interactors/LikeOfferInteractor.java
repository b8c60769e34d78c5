/*
 * Wraps the offers API call that sets an offer's like state, exposing only success or failure to
 * the caller.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import io.reactivex.Completable;

import app.common.api.BaseInteractor;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;

/**
 * Toggles the like status for an offer
 */
public final class LikeOfferInteractor extends BaseInteractor<ResponseBody> {
    private final OffersApiManager apiManager;

    public LikeOfferInteractor(final OffersApiManager apiManager,
                               final CallbackHost refreshTokenDelegate) {

        super(refreshTokenDelegate);

        this.apiManager = apiManager;
    }

    public final Completable toggleLikeState(final int offerId, final boolean like) {
        // The boolean becomes the string "like" or "unlike"; after commonTransformer from
        // BaseInteractor is applied, ignoreElement discards the response body, so subscribers see
        // just completion or an error.
        return apiManager.setLikeStatus(offerId, like ? "like" : "unlike")
              .compose(commonTransformer())
              .ignoreElement();
    }
}
