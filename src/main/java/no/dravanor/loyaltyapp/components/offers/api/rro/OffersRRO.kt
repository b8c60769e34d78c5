/*
 * Parcels a list of offers as a count followed by each offer in turn. It rebuilds the list by
 * reading that count and then exactly that many offers.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

data class OffersRRO(val offers: List<OfferRRO>):
        Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count goes first so the reader knows how many offers follow; an empty list writes
        // only 0.
        writeInt(offers.size)
        offers.forEach { it.writeToParcel(this, flags) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OffersRRO> = object : Parcelable.Creator<OffersRRO> {
            override fun createFromParcel(source: Parcel): OffersRRO {
                val size = source.readInt()
                // Capacity is set from the count read, and a count of 0 gives an empty list.
                val offers = ArrayList<OfferRRO>(size)
                for (i in 0 until size) {
                    offers.add(OfferRRO.CREATOR.createFromParcel(source))
                }
                return OffersRRO(offers)
            }
            override fun newArray(size: Int): Array<OffersRRO?> = arrayOfNulls(size)
        }
    }
}
