/*
 * Carries the header, body and caption schema items of an offer across Android parcels. A parcel
 * stores no field names, so writeToParcel and CREATOR must handle the three items in the same
 * order, and each item is read starting where the previous one stopped.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

data class OfferSchemaRRO (val header: OfferSchemaItemRRO,
                           val body: OfferSchemaItemRRO,
                           val caption: OfferSchemaItemRRO): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        header.writeToParcel(this, flags)
        body.writeToParcel(this, flags)
        caption.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferSchemaRRO> = object : Parcelable.Creator<OfferSchemaRRO> {
            // Reads header, body and caption in that order; swapping two of these lines would put
            // one item's data into another's field.
            override fun createFromParcel(source: Parcel): OfferSchemaRRO = OfferSchemaRRO(
                    OfferSchemaItemRRO.CREATOR.createFromParcel(source),
                    OfferSchemaItemRRO.CREATOR.createFromParcel(source),
                    OfferSchemaItemRRO.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<OfferSchemaRRO?> = arrayOfNulls(size)
        }
    }
}
