/*
 * Groups the data for a group delivery detail screen: an image, the calendar days, the filter
 * options and the order list, all mutable and null until set.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import android.os.Parcel
import android.os.Parcelable

class GroupDeliveryDetailBean(

) : Parcelable {
    var image: String ?= null

    var calendarList: List<GroupDeliveryCalendarBean>? = null

    var filterInfo: GroupDeliveryFilterBean? = null

    var groupDeliveryList: GroupDeliveryOrderListBean? = null

    /**
     * Returns the dayKey of the first calendar entry whose isSelected is 1, or null when the list
     * is null, no entry is selected or that entry's dayKey is null.
     */
    fun getCalendarSelectedKey(): String? {
        return calendarList?.find { it?.selected() == true }?.dayKey
    }

    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupDeliveryDetailBean> {
        override fun createFromParcel(parcel: Parcel): GroupDeliveryDetailBean {
            return GroupDeliveryDetailBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupDeliveryDetailBean?> {
            return arrayOfNulls(size)
        }
    }

}
