/*
 * Holds a purchased reward's remaining count, usability flag and active-until string, and flattens
 * them into an Android Parcel and back in one fixed field order.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class PurchasedRewardUsageRRO (val left: Int?, val usable: Boolean, val active_until: String? = "" ): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 marker int comes before left so that a null count survives the trip; left = 3
        // writes 1 then 3, and null writes only 0.
        if (left == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(left)
        }
        parcel.writeInt(if (usable) 1 else 0)
        parcel.writeString(active_until)
    }

    companion object CREATOR : Parcelable.Creator<PurchasedRewardUsageRRO> {
        override fun createFromParcel(source: Parcel): PurchasedRewardUsageRRO {
            // Reads mirror writeToParcel: the marker, the count only when the marker is nonzero,
            // then the usable flag and active_until.
            return PurchasedRewardUsageRRO(
                if (source.readInt() == 0) null else source.readInt(),
                source.readInt() != 0,
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<PurchasedRewardUsageRRO?> {
            return arrayOfNulls(size)
        }
    }
}
