package no.dravanor.loyaltyapp.components.offers.views.offers;

import java.util.List;

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO;
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO;

/**
 * Offers in a list are addressed by int id, but showOfferSelected takes a boxed Integer and may
 * therefore receive null.
 */
public interface OffersView {

    /**
     * Sets progress for updating data.
     * @param active The flag for showing a progress.
     */
    void setLoading(boolean active);

    /**
     * amount is shown as given; any unit or formatting is left to the implementation.
     */
    void showActivatedSeconds(int amount);

    /**
     * Shows collections.
     * @param collections The collection list.
     */
    void showCollections(List<OffersCollectionRRO> collections);

    /**
     * Shows all the offers.
     * @param rows the list of the offers.
     * @param loadMoreEnabled The flag indicating if load more is needed.
     */
    void showOffers(List<OfferRRO> rows, boolean loadMoreEnabled);

    /**
     * Shows additional offers.
     * @param rows the list of the offers.
     * @param loadMoreEnabled The flag indicating if load more is needed.
     */
    void showAppendedOffers(List<OfferRRO> rows, boolean loadMoreEnabled);

    /**
     * Shows the selected offer.
     * @param offerId The id of the selected offer.
     */
    void showOfferSelected(Integer offerId);

    void showOfferLikedState(int offerId, boolean isLiked);

    void showOfferRemoved(int offerId);

    void updateOfferLiked(int offerId, boolean isLiked);

    /**
     * Shows empty state of the list.
     */
    void showEmpty();

    /**
     * Shows error.
     * @param exception The error with details.
     */
    void showError(OffersViewState exception);

    /**
     * Show retry button.
     */
    void showRetry();

    /**
     * Hides all views.
     */
    void hideAll();

    /**
     * Shows progress.
     * @param show The flag indicating if progress should be shown.
     */
    void showProgress(boolean show);

}
