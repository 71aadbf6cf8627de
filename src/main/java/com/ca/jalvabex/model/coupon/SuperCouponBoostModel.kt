/*
 * Holds a boost offer's status, amount texts, count, expiry and link, and converts it to and from
 * an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order, because a Parcel stores no field names.
 */
package com.ca.jalvabex.model.coupon

import android.os.Parcel
import android.os.Parcelable

data class SuperCouponBoostModel(
    var boostStatus: String?,
    val moneyCode: String? = null,
    val maxAmount: String? = null,
    val inviteDesc: String? = null,
    val boostedCount: Int? = null,
    val boostExpireTime: Long? = null,
    val jumpLink: String? = null,
): Parcelable {

    /**
     * This is declared outside the constructor, so neither writeToParcel nor createFromParcel
     * carries it, and it comes back null after a parcel round trip.
     */
    var receivedCoupon: Coupon? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(boostStatus)
        parcel.writeString(moneyCode)
        parcel.writeString(maxAmount)
        parcel.writeString(inviteDesc)
        // A nullable number is written as a 0 or 1 presence flag, and the value follows only when
        // the flag is 1. For example, boostedCount 5 writes 1 then 5, and null writes only 0.
        if (boostedCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(boostedCount)
        }

        if (boostExpireTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(boostExpireTime)
        }

        parcel.writeString(jumpLink)
    }

    companion object CREATOR : Parcelable.Creator<SuperCouponBoostModel> {
        override fun createFromParcel(parcel: Parcel): SuperCouponBoostModel {
            return SuperCouponBoostModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SuperCouponBoostModel?> {
            return arrayOfNulls(size)
        }
    }
}
