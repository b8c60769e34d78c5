/*
 * Wraps one OfferUsageRRO so it can be parcelled. Its parcel form is just the inner usage's data
 * with nothing added, so reading hands off directly to OfferUsageRRO.CREATOR.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

data class OfferUsageContainerRRO (val usage: OfferUsageRRO): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        usage.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferUsageContainerRRO> = object : Parcelable.Creator<OfferUsageContainerRRO> {
            override fun createFromParcel(source: Parcel): OfferUsageContainerRRO = OfferUsageContainerRRO(
                    OfferUsageRRO.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<OfferUsageContainerRRO?> = arrayOfNulls(size)
        }
    }
}
