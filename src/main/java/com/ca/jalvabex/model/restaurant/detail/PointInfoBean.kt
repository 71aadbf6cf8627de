/*
 * Keeps two point description texts and passes them through a Parcel as nullable strings.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class PointInfoBean(
    val collectDesc: String?, //集点描述
    val totalDesc: String? //总文案 集点描述+奖励描述
) : Parcelable {
    /**
     * The read order, collectDesc then totalDesc, must match the write order below, or the two
     * texts would come back swapped.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(collectDesc)
        parcel.writeString(totalDesc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PointInfoBean> {
        override fun createFromParcel(parcel: Parcel): PointInfoBean {
            return PointInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<PointInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
