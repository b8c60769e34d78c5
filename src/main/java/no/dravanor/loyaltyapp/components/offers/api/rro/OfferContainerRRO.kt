/*
 * Wraps a single OfferRRO so it can be parcelled. The container adds no bytes of its own.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

data class OfferContainerRRO(val offer: OfferRRO) : Parcelable {

    /**
     * Delegates to the offer, so the parcel layout is exactly OfferRRO's. createFromParcel must
     * read it back with OfferRRO.CREATOR from the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        offer.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferContainerRRO> {
        override fun createFromParcel(parcel: Parcel): OfferContainerRRO {
            return OfferContainerRRO(OfferRRO.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<OfferContainerRRO?> {
            return arrayOfNulls(size)
        }
    }
}
