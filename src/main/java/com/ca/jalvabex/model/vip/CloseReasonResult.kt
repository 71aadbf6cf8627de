/*
 * Holds one close-reason choice, a required type key and an optional display text, and moves it
 * through a Parcel in the order type then description.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

/**
 * @param reasonType 数据分类唯一标识
 * @param reasonDescription 下发数据展示 (Provide data display)
 */
data class CloseReasonResult(val reasonType: String, val reasonDescription: String?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reasonType)
        parcel.writeString(reasonDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CloseReasonResult> {
        override fun createFromParcel(parcel: Parcel): CloseReasonResult {
            return CloseReasonResult(parcel)
        }

        override fun newArray(size: Int): Array<CloseReasonResult?> {
            return arrayOfNulls(size)
        }
    }
}
