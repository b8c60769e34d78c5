/*
 * Holds one reward record and flattens it into an Android Parcel and back, so the fields written
 * by writeToParcel must be read in exactly the same order by CREATOR.createFromParcel.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class RewardRRO(
        val id: Int,
        val name: String?,
        val description: String?,
        val price: Int,
        val remaining_stock: Int?,
        val required_member_level: Int,
        val files: List<RewardFileRRO> = emptyList(),
        val available_until: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(id)
            writeString(name)
            writeString(description)
            writeInt(price)
            // A presence flag precedes the stock value; only 0 is written when it is absent
            if (remaining_stock == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(remaining_stock)
            }
            writeInt(required_member_level)
            // The file count goes before the files so the reader knows how many entries to
            // rebuild; an empty list writes just 0.
            writeInt(files.size)
            for (file in files) {
                file.writeToParcel(this, flags)
            }
            writeString(available_until)
        }
    }

    companion object CREATOR : Parcelable.Creator<RewardRRO> {
        override fun createFromParcel(parcel: Parcel): RewardRRO {
            // Constructor arguments are evaluated left to right, which keeps each read in step
            // with the write order; a stock of 5 arrives as 1 then 5, while a lone 0 yields null.
            return RewardRRO(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    List(parcel.readInt()) { RewardFileRRO.CREATOR.createFromParcel(parcel) },
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RewardRRO?> {
            return arrayOfNulls(size)
        }
    }

}
