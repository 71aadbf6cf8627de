/*
 * Bundles six nullable link strings for an order, covering merchant, item, order detail, repeat
 * order, result and review, and makes them Parcelable.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class LinkBean(
    val merchantDetail: String?,
    val itemDetail: String?,
    val orderDetail: String?,
    val oneMoreOrder: String?,
    val orderResult: String?,
    val review: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LinkBean> {
            // Reads strings by position in the exact order writeToParcel writes them, so
            // reordering either side, or adding a field to only one side, shifts every later
            // string into the wrong property.
            override fun createFromParcel(parcel: Parcel) = LinkBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int) = arrayOfNulls<LinkBean>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantDetail)
        parcel.writeString(itemDetail)
        parcel.writeString(orderDetail)
        parcel.writeString(oneMoreOrder)
        parcel.writeString(orderResult)
        parcel.writeString(review)
    }
}
