/*
 * Carries the outcome of a reward payment for an order, passed between Android components as a
 * Parcel. The Parcel constructor reads fields in the exact order writeToParcel writes them, so
 * both must change together.
 */
package com.ca.jalvabex.model.order.deliverer

import android.os.Parcel
import android.os.Parcelable

data class RewardPayResult (
    val orderSn: String?,
    val isSuccess: Boolean?,
    val rewardAmount: String?): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderSn)
        if (isSuccess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSuccess) 1 else 0)
        }
        parcel.writeString(rewardAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardPayResult> {
        override fun createFromParcel(parcel: Parcel): RewardPayResult {
            return RewardPayResult(parcel)
        }

        override fun newArray(size: Int): Array<RewardPayResult?> {
            return arrayOfNulls(size)
        }
    }
}
