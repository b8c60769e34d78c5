/*
 * Binds the OffersApi and TranslatorApi calls to the slug and language held in AppConfig, so
 * callers pass only offer-specific values. Each method forwards to one endpoint and returns its
 * Single unchanged, adding defaults for paging, ordering and request bodies. The carbon offset
 * calls skip the slug because their endpoints take none.
 */
package no.dravanor.loyaltyapp.components.offers.api

import io.reactivex.Single

import offers.AppConfig

import okhttp3.ResponseBody

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferContainerRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferEventsRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersMetaDataRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersTranslationsRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.UseOfferRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.UseOfferResponseRRO

class OffersApiManager(
    val config: AppConfig,
    val api: OffersApi,
    val translatorApi: TranslatorApi
) {

    companion object {
        /**
         * This clause is sent as the order_by query value. ORDER_BY_SINGLE_COLLECTION adds
         * collection_position right after usable.
         */
        const val ORDER_BY = "usable DESC, usable_until ASC, usable_since ASC"
        const val ORDER_BY_SINGLE_COLLECTION = "usable DESC, collection_position ASC, usable_until ASC, usable_since ASC"
    }

    fun getCarbonOffset(): Single<OfferContainerRRO>  {
        return api.getCarbonOffset()
    }

    fun getMetaData(preview: Boolean): Single<OffersMetaDataRRO> {
        return api.getMetaData(config.slug, preview)
    }

    fun getOffer(id: Int): Single<OfferContainerRRO>  {
        return api.getOffer(config.slug, id)
    }

    /**
     * The defaults fetch page 1 of up to 100 non-preview offers in ORDER_BY order, with no
     * filters. Passing orderBy as null drops order_by from the query.
     */
    fun getOffers(
        perPage: Int = 100,
        pageNo: Int = 1,
        preview: Boolean = false,
        orderBy: String? = ORDER_BY,
        collectionIds: List<Int>? = null,
        tags: List<String>? = null,
        shops: List<String>? = null,
        search: String? = null,
        campaignId: String? = null,
        liked: Boolean = false
    ): Single<OffersRRO> {
        // The arguments are positional in OffersApi order, where campaignId comes before search,
        // unlike this method's parameter list. Swapping them would send each value under the
        // other's query name.
        return api.getOffers(
            config.slug,
            perPage,
            pageNo,
            preview,
            orderBy,
            collectionIds,
            tags,
            shops,
            campaignId,
            search,
            liked
        )
    }

    fun getTranslations(): Single<OffersTranslationsRRO>  {
        return translatorApi.getTranslations(config.slug, config.language.languageCode)
    }

    fun sendClickedOffers(body: OfferEventsRRO) : Single<ResponseBody> {
        return api.sendOffersClicked(config.slug, body)
    }

    fun setLikeStatus(id: Int, likeStatus: String): Single<ResponseBody> {
        return api.setLikeState(config.slug, id, likeStatus)
    }

    /**
     * A default UseOfferRRO() body is sent when the caller supplies none. useOffer below does the
     * same.
     */
    fun useCarbonOffer(useOffer: UseOfferRRO = UseOfferRRO()): Single<UseOfferResponseRRO> {
        return api.useCarbonOffer(useOffer)
    }

    fun useOffer(id: Int, useOffer: UseOfferRRO = UseOfferRRO()): Single<UseOfferResponseRRO> {
        return api.useOffer(config.slug, id, useOffer)
    }

}
