/*
 * Wraps a mutable list of purchased rewards and parcels it as an element count followed by each
 * element, rebuilding the list in the same order.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class PurchasedRewardsRRO (var rewards: MutableList<PurchasedRewardRRO> = ArrayList()): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rewards.size)
        // Each element writes itself into the same parcel, so the stream is the size followed by
        // the elements back to back with no separators.
        rewards.forEach { it.writeToParcel(parcel, flags)}
    }

    companion object CREATOR : Parcelable.Creator<PurchasedRewardsRRO> {
        override fun createFromParcel(source: Parcel): PurchasedRewardsRRO {
            val lnth = source.readInt()
            return PurchasedRewardsRRO(
                ArrayList<PurchasedRewardRRO>(lnth).apply {
                    // Reads exactly lnth elements; when lnth is 0 the range 0..-1 is empty and the
                    // list stays empty.
                    for (i in 0..lnth - 1) {
                        add(PurchasedRewardRRO.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<PurchasedRewardsRRO?> {
            return arrayOfNulls(size)
        }
    }
}
