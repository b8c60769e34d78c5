/*
 * Holds whether an offer can be used, two optional use counts and an optional active_until text,
 * and flattens them into a parcel by hand. Each nullable Int is written as a presence flag,
 * followed by the value only when it is present. CREATOR reads each flag and then the value in
 * that same order.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.OffsetDateTime

data class OfferUsageRRO (
        val usable: Boolean,
        val max_uses: Int?,
        val uses_left: Int?,
        var active_until: String?): Parcelable {

    @Suppress("UNUSED")
    fun updateActiveUntil(durationSeconds: Int) {
        active_until = OffsetDateTime.now().plusSeconds(durationSeconds.toLong()).toString()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt((if (usable) 1 else 0))
        // Null writes only a 0, while a value writes 1 and then the number, so 5 takes two ints:
        // 1, 5.
        when(max_uses){
            null -> writeInt(0)
            else -> {writeInt(1);writeInt(max_uses!!)}
        }
        when(uses_left){
            null -> writeInt(0)
            else -> {writeInt(1);writeInt(uses_left!!)}
        }
        writeString(active_until)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OfferUsageRRO> = object : Parcelable.Creator<OfferUsageRRO> {
            // Each readInt takes the next int from the parcel, so a flag is read before deciding
            // whether a value follows, which mirrors writeToParcel.
            override fun createFromParcel(source: Parcel): OfferUsageRRO = OfferUsageRRO(
                    0 != source.readInt(),
                    if(0 == source.readInt()) null else source.readInt(),
                    if(0 == source.readInt()) null else source.readInt(),
                    source.readString()
            )
            override fun newArray(size: Int): Array<OfferUsageRRO?> = arrayOfNulls(size)
        }
    }
}
