/*
 * Holds four optional strings for one hint entry and moves them through a Parcel, both on its own
 * and nested inside CommonBottomHintDialogModel's list.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class CommonHintDialogModel(
    val title: String?,
    val content: String?,
    val originAmount: String?,
    val icon: String?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(originAmount)
        parcel.writeString(icon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommonHintDialogModel> {
        /**
         * Kotlin evaluates the arguments left to right, so the reads follow writeToParcel's order:
         * title, content, originAmount, icon. Reordering either side would swap fields.
         */
        override fun createFromParcel(parcel: Parcel): CommonHintDialogModel {
            return CommonHintDialogModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CommonHintDialogModel?> {
            return arrayOfNulls(size)
        }
    }

}
