/*
 * Pairs the schema used for the offer list with the one used for offer details, and parcels them
 * one after the other.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

data class OfferSchemasRRO (val list: OfferSchemaRRO,
                            val details: OfferSchemaRRO): Parcelable {

    override fun describeContents() = 0

    /**
     * Writes list first and details second; createFromParcel reads in that same order, so the two
     * must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        list.writeToParcel(this, flags)
        details.writeToParcel(this, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferSchemasRRO> = object : Parcelable.Creator<OfferSchemasRRO> {
            override fun createFromParcel(source: Parcel): OfferSchemasRRO = OfferSchemasRRO(
                    OfferSchemaRRO.CREATOR.createFromParcel(source),
                    OfferSchemaRRO.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<OfferSchemasRRO?> = arrayOfNulls(size)
        }
    }
}
