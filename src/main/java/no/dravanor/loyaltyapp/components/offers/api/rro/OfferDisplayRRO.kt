/*
 * Groups an offer's display data: the required schemas plus optional read_more and
 * activation_texts, with Gson JSON names and Parcel support. The nested objects are written one
 * after another into the same parcel. Each optional object is preceded by an Int flag, 0 when
 * absent and 1 when present.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OfferDisplayRRO(
    @SerializedName("schemas") val schemas: OfferSchemasRRO,
    @SerializedName("read_more") val readMore: OfferReadMoreRRO?,
    @SerializedName("activation_texts") val activationTexts: OfferActivationTextsRRO?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        schemas.writeToParcel(parcel, flags)

        // The flag tells the reader whether an object follows. Without it, createFromParcel could
        // not know whether the next bytes belong to readMore or to the next value.
        if (readMore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            readMore.writeToParcel(parcel, flags)
        }

        if(activationTexts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            activationTexts.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OfferDisplayRRO> {
        /**
         * Reads schemas first. For each optional value it then reads the flag and parses the
         * object only when the flag is non-zero. For example, flags 1 then 0 give a readMore and a
         * null activationTexts.
         */
        override fun createFromParcel(parcel: Parcel): OfferDisplayRRO {
            return OfferDisplayRRO(
                OfferSchemasRRO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OfferReadMoreRRO.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else OfferActivationTextsRRO.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OfferDisplayRRO?> {
            return arrayOfNulls(size)
        }
    }
}
