/*
 * Fetches pages of offers through OffersApiManager and picks one of two request shapes depending
 * on whether SessionController currently holds a session. Signed-in requests read the tag, shop,
 * summary and search filters from FiltersManager and the liked flag from OfferPreferences at the
 * moment of the call, so each call reflects the current filter state. Both list requests pass
 * through commonTransformer from BaseInteractor, while single-offer lookups return the API
 * manager's Single unchanged.
 */
package no.dravanor.loyaltyapp.components.offers.api.interactors

import io.reactivex.Single
import app.common.api.BaseInteractor
import no.dravanor.loyaltyapp.components.identity.session.CallbackHost
import no.dravanor.loyaltyapp.components.identity.session.SessionController
import no.dravanor.loyaltyapp.components.offers.api.OffersApiManager
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferContainerRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersRRO
import no.dravanor.loyaltyapp.components.offers.tools.OfferPreferences
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterType
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FiltersManager

class GetOffersInteractor constructor(
    private val apiManager: OffersApiManager,
    private val filtersManager: FiltersManager,
    private val sessionProvider: SessionController,
    private val prefsRepository: OfferPreferences,
    refreshTokenDelegate: CallbackHost) : BaseInteractor<OffersRRO>(refreshTokenDelegate)
{
    fun getOffer(id: Int): Single<OfferContainerRRO> = apiManager.getOffer(id)

    /**
     * A collection id restricts results to that one collection and ranks them by
     * collection_position right after usability; without one, the default ordering applies and no
     * collection filter is sent.
     */
    fun getOffers(page: Int = 1, collectionId: Int?): Single<OffersRRO> =
        if (collectionId != null) {
            getOffers(page, listOf(collectionId),
                ordering = "usable DESC, collection_position ASC, usable_until ASC, usable_since ASC")
        } else {
            getOffers(page)
        }

    /**
     * The ordering string is passed unchanged to orderBy.
     */
    fun getOffers(
        page: Int = 1,
        ids: List<Int>? = null,
        ordering: String = "usable DESC, usable_until ASC, usable_since ASC"): Single<OffersRRO>
    {
        // Without a session only the preview offers can be fetched
        if (sessionProvider.session == null) {
            return getPreviewOffers(page, ids)
        }

        val categories = getSelectedTags()
        val shops = getSelectedShops()
        // An empty summary or query becomes null instead of an empty string; the summary is sent
        // as campaignId.
        val summary = filtersManager.summary.takeIf { it.isNotEmpty() }
        val query = filtersManager.query.takeIf { it.isNotEmpty() }
        val liked = prefsRepository.getLikedFilter()

        return apiManager.getOffers(
            perPage = PAGE_SIZE,
            pageNo = page,
            orderBy = ordering,
            collectionIds = ids,
            tags = categories,
            shops = shops,
            search = query,
            campaignId = summary,
            liked = liked).compose(commonTransformer())

    }

    /**
     * Preview requests send no filters or liked flag and a null orderBy, whatever the filter
     * state.
     */
    private fun getPreviewOffers(page: Int = 1, ids: List<Int>? = null): Single<OffersRRO> = apiManager
        .getOffers(
            perPage = PAGE_SIZE,
            pageNo = page,
            preview = true,
            collectionIds = ids,
            orderBy = null).compose(commonTransformer())

    // Ids of the selected tags, or null when no tag is selected
    private fun getSelectedTags() =
        filtersManager.categories
            .firstOrNull { it.type == FilterType.TAGS && it.items.any { item -> item.isSelected } }
            ?.items
            ?.asSequence()
            ?.filter { it.isSelected }
            ?.map { it.id }
            ?.toList()

    // Ids of the selected shops, or null when no shop is selected
    private fun getSelectedShops() =
        filtersManager.categories
            .firstOrNull { it.type == FilterType.SHOPS && it.items.any { item -> item.isSelected } }
            ?.items
            ?.asSequence()
            ?.filter { it.isSelected }
            ?.map { it.id }
            ?.toList()

    companion object {
        // The same page size is used for signed-in and preview requests.
        const val PAGE_SIZE = 32
    }
}
