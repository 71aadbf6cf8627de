/*
 * Holds two nullable strings, id and name, in a Parcel, so that a list of them can be nested
 * inside GoodsPhotoFeedbackDialogInfoBean through its typed-list calls.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GoodsPhotoFeedbackDialogReasonInfo(val id: String?,
                                              val name: String?) : Parcelable {
    /**
     * Reads id and then name, the order writeToParcel uses, and null strings come back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsPhotoFeedbackDialogReasonInfo> {
        override fun createFromParcel(parcel: Parcel): GoodsPhotoFeedbackDialogReasonInfo {
            return GoodsPhotoFeedbackDialogReasonInfo(parcel)
        }

        override fun newArray(size: Int): Array<GoodsPhotoFeedbackDialogReasonInfo?> {
            return arrayOfNulls(size)
        }
    }

}
