/*
 * Holds the two optional text values for the remaining-days card and moves them through a Parcel.
 * writeToParcel writes leftContent and then rightContent. createFromParcel reads them back in that
 * order, because Kotlin evaluates constructor arguments from left to right.
 */
package com.ca.jalvabex.android.vip.manager.widgets

import android.os.Parcel
import android.os.Parcelable

/**
 * Vip 剩余天数卡片
 */
data class VipDaysViewData(
    val leftContent: String?,
    val rightContent: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(leftContent)
        parcel.writeString(rightContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<VipDaysViewData> {
        override fun createFromParcel(parcel: Parcel): VipDaysViewData {
            return VipDaysViewData(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<VipDaysViewData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipDaysViewData> = Creator()
    }
}
