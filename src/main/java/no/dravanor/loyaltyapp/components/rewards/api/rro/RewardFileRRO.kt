/*
 * Describes a reward file by url, width, height, kind and size type, and writes these five fields
 * to a Parcel in a fixed order that createFromParcel reads back.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class RewardFileRRO (
    val url: String,
    val width: Int,
    val height: Int,
    val kind: String,
    val size_type: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(kind)
        parcel.writeString(size_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardFileRRO> {
        override fun createFromParcel(source: Parcel): RewardFileRRO {
            // Fields are read in the same order they were written; each !! throws if its string
            // slot holds null, because all three string properties are non-null.
            return RewardFileRRO(
                source.readString()!!,
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RewardFileRRO?> {
            return arrayOfNulls(size)
        }
    }

}
