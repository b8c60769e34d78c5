/*
 * Pairs an OfferSchemaItemTypeRRO with an optional string value and makes the pair Parcelable.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

data class OfferSchemaItemRRO(
        val type: OfferSchemaItemTypeRRO,
        val value: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The type is stored as its enum constant name, which createFromParcel turns back with
        // valueOf. A name matching no constant makes valueOf throw IllegalArgumentException.
        dest.writeString(this.type.name)
        dest.writeString(this.value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferSchemaItemRRO> = object : Parcelable.Creator<OfferSchemaItemRRO> {
            override fun createFromParcel(source: Parcel): OfferSchemaItemRRO {
                return OfferSchemaItemRRO(
                        type = OfferSchemaItemTypeRRO.valueOf(source.readString()),
                        value = source.readString()
                )
            }

            override fun newArray(size: Int): Array<OfferSchemaItemRRO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
