/*
 * Holds three optional texts (modal, button and description) and lets them be passed in a Parcel.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

data class OfferActivationTextsRRO(
    val modal: String?,
    val button: String?,
    val description: String?
) : Parcelable {

    /**
     * writeString can record a null value itself, so no presence flag is written here, unlike the
     * nested objects in OfferDisplayRRO.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modal)
        parcel.writeString(button)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferActivationTextsRRO> {
        /**
         * Reads the values in write order and keeps nulls as null. No !! is used because every
         * field is optional.
         */
        override fun createFromParcel(parcel: Parcel): OfferActivationTextsRRO {
            return OfferActivationTextsRRO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OfferActivationTextsRRO?> {
            return arrayOfNulls(size)
        }
    }
}
