/*
 * Holds the offers screen's data in memory and fetches it through four interactors as RxJava
 * Singles. One metadata call fills the collections and the activation time, and its success
 * callback also populates the FiltersManager. Offer pages are fetched with the filter id currently
 * selected there and merged into the offers list. Single offers come from memory before the
 * network is used. All list updates run in doOnSuccess, so they happen only when a returned Single
 * is subscribed and succeeds.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.offers.api.interactors.GetCarbonInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOfferInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOffersInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.GetOffersMetadataInteractor;
import no.dravanor.loyaltyapp.components.offers.api.interactors.OffersMetadata;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferContainerRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersMetaDataRRO;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager;

public final class OffersPresenter {
    private final GetOffersMetadataInteractor metadataInteractor;
    private final GetOffersInteractor offersInteractor;
    private final GetOfferInteractor offerInteractor;
    private final GetCarbonInteractor carbonInteractor;
    private final FiltersManager filtersManager;
    private final List<OffersCollectionRRO> collections;

    private List<OfferRRO> offers;
    private OfferRRO selectedOffer;
    private int activatedSeconds;

    private OfferRRO cachedCarbonOffer;

    public OffersPresenter(final GetOffersMetadataInteractor getOffersMetadataInteractor,
                           final GetOffersInteractor getOffersInteractor,
                           final GetOfferInteractor getOfferInteractor,
                           final GetCarbonInteractor getCarbonInteractor,
                           final FiltersManager filtersManager) {
        this.metadataInteractor = getOffersMetadataInteractor;
        this.offersInteractor = getOffersInteractor;
        this.offerInteractor = getOfferInteractor;
        this.carbonInteractor = getCarbonInteractor;
        this.filtersManager = filtersManager;

        this.offers = new ArrayList<>();
        this.collections = new ArrayList<>();
        this.activatedSeconds = DEFAULT_ACTIVATED_SECONDS;
    }

    /**
     * Returns to the freshly built state except for cachedCarbonOffer, which survives. The next
     * loadCollections call fetches metadata again because collections is empty.
     */
    public void reset() {
        selectedOffer = null;
        offers.clear();
        collections.clear();
        activatedSeconds = DEFAULT_ACTIVATED_SECONDS;
    }

    public int getActivatedSeconds() {
        return activatedSeconds;
    }

    private static final int ONE_PAGE = 1;
    private static final int DEFAULT_ACTIVATED_SECONDS = 30;

    /**
     * A network result is not stored here, so every call reaches the interactor until
     * setCarbonOffer fills the cache.
     */
    public Single<OfferRRO> getCarbonOffer() {
        if (cachedCarbonOffer != null)
            return Single.just(cachedCarbonOffer);
        else return carbonInteractor.getCarbonOffset();
    }

    // Default-argument bridge: bit 0 of mask means ignoreCached falls back to false.
    public static Single<List<OffersCollectionRRO>> loadCollectionsDefault(OffersPresenter presenter,
                                                                            boolean ignoreCached,
                                                                            int mask,
                                                                            Object marker) {
        // When bit 0 is set, false is forced. With mask 1 and ignoreCached true, the cached list
        // is still used. With mask 0, ignoreCached passes through unchanged.
        return presenter.loadCollections((mask & 1) != 0 ? false : ignoreCached);
    }

    public Single<List<OffersCollectionRRO>> loadCollections(boolean ignoreCached) {
        if (ignoreCached) {
            collections.clear();
        }

        // An empty list counts as not loaded, so metadata with no collections is fetched again on
        // every call. The fetch path emits the metadata's own list, while the cached path emits
        // the live field.
        if (collections.isEmpty()) {
            return metadataInteractor.getMetadata()
                    .doOnSuccess(metadata -> storeMetadata(this, metadata))
                    .map(metadata -> metadata.getMetadata().getCollections());
        } else return Single.just(collections);
    }

    public List<OffersCollectionRRO> getCollections() {
        return collections;
    }

    public Single<OfferContainerRRO> getOfferContainer(int offerId) {
        return offersInteractor.getOffer(offerId);
    }

    public OfferRRO findOffer(int offerId) {
        // The selected offer is checked before the loaded list, so an offer fetched by loadOffer
        // is found even if no page holds it. Null means neither has it.
        if (selectedOffer != null && selectedOffer.getId() == offerId)
            return selectedOffer;
        for (OfferRRO offer : offers) {
            if (offer.getId() == offerId)
                return offer;
        }
        return null;
    }

    public Single<List<OfferRRO>> loadOffers(int page) {
        return offersInteractor.getOffers(page, filtersManager.getSelectedId())
                .map(rro -> rro.getOffers())
                .doOnSuccess(result -> {
                    // Page 1 replaces the list and any other page appends to it. Loading pages 1
                    // then 2 of 20 offers each leaves 40 offers, while loading page 1 again leaves
                    // 20.
                    if (page == ONE_PAGE) {
                        this.offers.clear();
                    }
                    this.offers.addAll(result);
                });
    }

    public Single<OfferRRO> loadOffer(int offerId) {
        OfferRRO cached = findOffer(offerId);
        // Only a network fetch updates selectedOffer; a hit in memory leaves it as it was.
        return cached != null ? Single.just(cached)
                : offerInteractor.getOffer(offerId)
                .doOnSuccess(offer -> storeSelectedOffer(this, offer));
    }

    public boolean hasCollections() {
        return !collections.isEmpty();
    }

    public void setCarbonOffer(OfferRRO carbonOffer) {
        cachedCarbonOffer = carbonOffer;
    }

    public void updateOffer(OfferRRO offerRRO) {
        Integer index = findOfferIndex(offerRRO);
        // An offer missing from the loaded list is ignored, and selectedOffer is not replaced even
        // when its id matches.
        if (index != null) {
            offers.set(index, offerRRO);
        }
    }

    public void setOfferLiked(int offerId, boolean isLiked) {
        Integer index = findOfferIndex(offerId);
        if (index != null) {
            offers.get(index).setLiked(isLiked);
        }
    }

    // Returns the position of the offer in the loaded list, or null when it is not there.
    private Integer findOfferIndex(int offerId) {
        // A linear scan returns the first match, so with duplicate ids only the first entry is
        // changed by updateOffer or setOfferLiked.
        int index = 0;
        for (OfferRRO offer : offers) {
            if (offer.getId() == offerId)
                return index;
            index++;
        }
        return null;
    }

    private Integer findOfferIndex(OfferRRO offer) {
        return findOfferIndex(offer.getId());
    }

    private void applyMetadata(OffersMetaDataRRO metaData) {
        collections.addAll(metaData.getCollections());
        // The server value replaces the default of 30 until the next reset.
        activatedSeconds = metaData.getActivated_seconds_time();
    }

    private static final void storeMetadata(OffersPresenter presenter, OffersMetadata result) {
        // Runs as the doOnSuccess step of loadCollections, before the map emits. By the time
        // subscribers see the collections, the presenter state and the filters are already filled.
        presenter.applyMetadata(result.getMetadata());
        presenter.filtersManager.populate(result.getMetadata(), result.getTranslations());
    }

    private static final void storeSelectedOffer(OffersPresenter presenter, OfferRRO offerRRO) {
        presenter.selectedOffer = offerRRO;
    }

}
