/*
 * One after-sales info row, a title and a value, parceled by hand. The title is written and read
 * before the value.
 */
package com.ca.jalvabex.model.order.aftersale

import android.os.Parcel
import android.os.Parcelable

/**
 * 售后信息的一行：名称与内容
 */
data class RefundBaseInfoModel(
    val title: String?,
    val value: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<RefundBaseInfoModel> {
        override fun createFromParcel(parcel: Parcel) = RefundBaseInfoModel(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<RefundBaseInfoModel?> = arrayOfNulls(size)
    }
}
