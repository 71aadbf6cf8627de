/*
 * Wraps a nullable annualUser code and reports whether the user is an annual honor user, which
 * holds only when that code is 1. It is parcelled as a presence int followed by the value.
 */
package com.ca.jalvabex.model.user

import android.os.Parcel
import android.os.Parcelable

/**
 * 说明：年度账单用户等级
 */
data class UserHonorInfoModel(
    val annualUser: Int?//1:年度荣誉用户
) : Parcelable {
    /**是否为年度荣誉用户*/
    val isAnnualHonorUser: Boolean
        get() = annualUser != null && annualUser == 1

    /**
     * Reads the presence int; if it is 0, annualUser stays null, otherwise the next int is the
     * code.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1, 1 for annualUser = 1, or a single 0 for null.
        annualUser?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    class Creator : Parcelable.Creator<UserHonorInfoModel> {
        override fun createFromParcel(parcel: Parcel): UserHonorInfoModel {
            return UserHonorInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<UserHonorInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
