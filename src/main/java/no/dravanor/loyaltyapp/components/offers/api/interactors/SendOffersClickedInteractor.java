/*
 * Records each offer click locally and then uploads every stored click to the offers API in one
 * batch. A call builds an event context from the position, banners, categories and search text,
 * stamps an event with the current time, and appends it to OfferPreferences. The returned
 * Completable sends the full stored list, so clicks left from an earlier failed upload go out
 * again together with the new one.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors;

import io.reactivex.Completable;

import java.util.Date;
import java.util.List;

import kotlin.collections.CollectionsKt;

import app.common.api.BaseInteractor;

import okhttp3.ResponseBody;

import no.dravanor.loyaltyapp.components.identity.session.CallbackHost;
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferEventContextRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferEventRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferEventsRRO;
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferences;
import no.dravanor.loyaltyapp.components.offers.tools.date.TimestampFormatter;

/**
 * Stores a list of clicked offers and lets client to publish them to API
 */
public final class SendOffersClickedInteractor extends BaseInteractor<ResponseBody> {
    private final OffersApiManager apiManager;
    private final OfferPreferences prefsRepository;


    public SendOffersClickedInteractor(final OffersApiManager apiManager,
                                       final OfferPreferences prefsRepository,
                                       final CallbackHost refreshTokenDelegate) {

        super(refreshTokenDelegate);

        this.apiManager = apiManager;
        this.prefsRepository = prefsRepository;
    }


    public final Completable addClickedOfferAndSend(final int offerId,
                          final Integer position,
                          final List<String> banners,
                          final List<String> categories,
                          final String searchString) {

        // A null position gives an empty list and any other value a one-element list; an empty
        // search string becomes null, and searchString itself must not be null because length() is
        // called on it.
        final OfferEventContextRRO context = new OfferEventContextRRO(
                (position == null) ? CollectionsKt.emptyList() : CollectionsKt.listOf(position),
                banners,
                categories,
                (searchString.length() == 0) ? null : searchString);

        // Storing happens when the method is called, not on subscription, so the click is kept
        // even if the returned Completable is never subscribed.
        prefsRepository.addClickedOffer(new OfferEventRRO(offerId, TimestampFormatter.format(new Date()), context));

        // Stored offers are cleared only once the API call has completed
        return apiManager.sendClickedOffers(new OfferEventsRRO(prefsRepository.getClickedOffers()))
              .compose(commonTransformer())
              .ignoreElement()
              .doOnComplete(() -> prefsRepository.clearClickedOffers());
    }
}
