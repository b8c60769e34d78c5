/*
 * Holds one file entry (url, pixel width and height, kind and size_type) so it can travel in an
 * Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import android.os.Parcel
import android.os.Parcelable

data class FileRRO(
    val url: String,
    val width: Int,
    val height: Int,
    val kind: String,
    val size_type: String
) : Parcelable {

    /**
     * Fields are written by position with no tags, so createFromParcel must read them back in
     * exactly this order. Reordering either side shifts every later value.
     */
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

    companion object CREATOR : Parcelable.Creator<FileRRO> {
        /**
         * The !! assertions hold because all three strings are non-null properties when written. A
         * parcel holding a null string at one of these positions throws.
         */
        override fun createFromParcel(parcel: Parcel): FileRRO {
            return FileRRO(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FileRRO?> {
            return arrayOfNulls(size)
        }
    }
}
