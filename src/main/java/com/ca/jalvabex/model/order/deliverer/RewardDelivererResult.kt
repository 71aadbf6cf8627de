/*
 * Carries the orderSn and payNo from a reward payment across a Parcel as two nullable strings.
 */
package com.ca.jalvabex.model.order.deliverer

import android.os.Parcel
import android.os.Parcelable

data class RewardDelivererResult(
    val orderSn: String?,
    val payNo: String?,
) : Parcelable {
    /**
     * Reads orderSn and then payNo, the same order in which writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderSn)
        dest.writeString(payNo)
    }

    companion object CREATOR : Parcelable.Creator<RewardDelivererResult> {
        override fun createFromParcel(parcel: Parcel): RewardDelivererResult {
            return RewardDelivererResult(parcel)
        }

        override fun newArray(size: Int): Array<RewardDelivererResult?> {
            return arrayOfNulls(size)
        }
    }
}
