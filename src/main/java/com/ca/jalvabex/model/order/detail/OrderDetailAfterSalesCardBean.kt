/*
 * Holds an after-sales entry's title, link and description, and passes them through a Parcel as
 * three nullable strings written and read in that order.
 */
package com.ca.jalvabex.model.order.detail

import android.os.Parcel
import android.os.Parcelable

/**
 * desc    : 售后入口
 */
data class OrderDetailAfterSalesCardBean(
    val title: String?,
    val link: String?,
    val desc: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(link)
        dest.writeString(desc)
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailAfterSalesCardBean> {
        override fun createFromParcel(parcel: Parcel): OrderDetailAfterSalesCardBean {
            // A null written for any field reads back as null, so the rebuilt object equals the
            // original.
            return OrderDetailAfterSalesCardBean(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderDetailAfterSalesCardBean?> {
            return arrayOfNulls(size)
        }
    }
}
