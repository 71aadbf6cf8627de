/*
 * Carries one order-status step (status code, icon, description) across Android components through
 * a Parcel. writeToParcel writes a presence flag before orderStatus, then icon and desc, and
 * CREATOR reads them back in exactly that order, so a change on one side must be mirrored on the
 * other.
 */
package com.ca.jalvabex.customer.app.orderdetail.model

import android.os.Parcel
import android.os.Parcelable

data class OrderStatusTrackDetailBean(
        val orderStatus: Int?,
        val icon: String?,
        val desc: String?,
) : Parcelable {
    override fun describeContents() = 0

    /** save object in parcel */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // a leading flag marks whether orderStatus is present
        if (orderStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orderStatus)
        }
        dest.writeString(icon)
        dest.writeString(desc)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatusTrackDetailBean> = object : Parcelable.Creator<OrderStatusTrackDetailBean> {
            override fun createFromParcel(parcel: Parcel) : OrderStatusTrackDetailBean {
                // A flag of 0 yields null without reading a status. For example, status 3 is
                // written as 1 then 3 and read back as 3.
                return OrderStatusTrackDetailBean(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<OrderStatusTrackDetailBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
