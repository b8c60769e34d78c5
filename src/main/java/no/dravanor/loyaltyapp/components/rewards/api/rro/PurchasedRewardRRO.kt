/*
 * Models a purchased reward with its files and usage state, and flattens it to and from an Android
 * Parcel. writeToParcel and the private Parcel constructor are paired: each field is read in the
 * order it was written, so changing one side without the other corrupts the rest of the stream.
 * Files and usage go through their own Parcelable code.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class PurchasedRewardRRO(
    val id: Int,
    val name: String?,
    val description: String?,
    val price: Int,
    val remaining_stock: Int?,
    val required_member_level: Int,
    val files: List<RewardFileRRO> = emptyList(),
    var usage: PurchasedRewardUsageRRO
) : Parcelable {
    /**
     * Returns false only when usage.left is set and is zero or less; a null left counts as having
     * usage.
     */
    fun hasUsage(): Boolean {
        usage.left?.let {
            if (it <= 0) return false
        }
        return true
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeInt(id)
            writeString(name)
            writeString(description)
            writeInt(price)
            // A presence flag precedes the value; null is written as a single 0
            if (remaining_stock == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(remaining_stock)
            }
            writeInt(required_member_level)

            // The count goes first so the reader knows how many files to read back.
            writeInt(files.size)
            files.forEach { it.writeToParcel(this, flags) }

            usage.writeToParcel(this, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchasedRewardRRO> =
            object : Parcelable.Creator<PurchasedRewardRRO> {
                override fun createFromParcel(parcel: Parcel) = PurchasedRewardRRO(parcel)

                override fun newArray(size: Int) = arrayOfNulls<PurchasedRewardRRO>(size)
            }
    }

    private constructor(parcel: Parcel) : this(
        parcel.run {
            readInt()
        }, parcel.run {
            readString()
        }, parcel.run {
            readString()
        }, parcel.run {
            readInt()
        }, parcel.run {
            // Matches the presence flag: 0 means null, otherwise the next int is the stock.
            if (readInt() == 0) {
                null
            } else {
                readInt()
            }
        }, parcel.run {
            readInt()
        }, parcel.run {
            val size = readInt()
            List(size) { RewardFileRRO.CREATOR.createFromParcel(this) }
        }, parcel.run {
            PurchasedRewardUsageRRO.CREATOR.createFromParcel(parcel)
        }
    )
}
