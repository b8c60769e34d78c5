/*
 * Parcels a mutable list of rewards as a count followed by each reward, delegating each element to
 * RewardRRO's parcel code.
 */
package no.dravanor.loyaltyapp.components.rewards.api.rro

import android.os.Parcel
import android.os.Parcelable

data class RewardsRRO(var rewards: MutableList<RewardRRO> = mutableListOf()) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(rewards.size)
            for (reward in rewards) {
                reward.writeToParcel(this, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<RewardsRRO> {
        override fun createFromParcel(parcel: Parcel): RewardsRRO {
            // Reads the count first, then rebuilds that many rewards in write order; a count of 0
            // gives an empty list.
            return RewardsRRO(MutableList(parcel.readInt()) { RewardRRO.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<RewardsRRO?> {
            return arrayOfNulls(size)
        }
    }

}
