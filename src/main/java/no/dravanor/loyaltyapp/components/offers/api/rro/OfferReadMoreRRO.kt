/*
 * Holds four nullable strings, button_title, url, title and text, and can write them into a Parcel
 * so that CREATOR can rebuild an equal object.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

data class OfferReadMoreRRO(
        val button_title:String?,
        val url:String?,
        val title:String?,
        val text:String?
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The strings go out in declaration order and createFromParcel reads them back in that same
     * order. A null is written and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.button_title)
        dest.writeString(this.url)
        dest.writeString(this.title)
        dest.writeString(this.text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferReadMoreRRO> = object : Parcelable.Creator<OfferReadMoreRRO> {
            override fun createFromParcel(source: Parcel): OfferReadMoreRRO {
                return OfferReadMoreRRO(
                        button_title = source.readString(),
                        url = source.readString(),
                        title = source.readString(),
                        text = source.readString()
                )
            }

            override fun newArray(size: Int): Array<OfferReadMoreRRO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
