/*
 * Holds one rewarding user's display details and reward record, parcelled as four nullable
 * strings. writeToParcel writes name, avatar, rewardTime and rewardAmount in the same order the
 * Parcel constructor reads them, so reordering either side silently swaps fields.
 */
package com.ca.jalvabex.model.order.deliverer

import android.os.Parcel
import android.os.Parcelable

data class RewardedUserInfo(
    val name: String?,
    val avatar: String?,
    val rewardTime: String?,
    val rewardAmount: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(rewardTime)
        parcel.writeString(rewardAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardedUserInfo> {
        override fun createFromParcel(parcel: Parcel): RewardedUserInfo {
            return RewardedUserInfo(parcel)
        }

        override fun newArray(size: Int): Array<RewardedUserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
