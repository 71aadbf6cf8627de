/*
 * Holds a promotion tag's type and description and parcels them as two strings in declaration
 * order. The guide bean writes these inline inside its own parcel, so changing this layout also
 * changes how the guide bean is read back.
 */
package com.ca.jalvabex.model.order.list

import android.os.Parcel
import android.os.Parcelable

data class OrderListDineInGuideTagBean(
    val type: String?,
    val desc: String?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderListDineInGuideTagBean> {
        override fun createFromParcel(parcel: Parcel): OrderListDineInGuideTagBean {
            return OrderListDineInGuideTagBean(parcel)
        }

        override fun newArray(size: Int): Array<OrderListDineInGuideTagBean?> {
            return arrayOfNulls(size)
        }
    }
}
