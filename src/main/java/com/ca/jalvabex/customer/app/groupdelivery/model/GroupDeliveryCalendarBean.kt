/*
 * Holds one calendar day for the group delivery view, with integer flags read as booleans through
 * selected(), hasActivity() and isTodayFlg(), each true only when its field equals 1. Its five
 * constructor values are written in a fixed order that the Parcel constructor reads back in the
 * same order.
 */
package com.ca.jalvabex.customer.app.groupdelivery.model

import android.os.Parcel
import android.os.Parcelable

class GroupDeliveryCalendarBean(
    val haveActivities: Int?,
    val day: String?,
    val week: String?,
    val isToday: Int?,
    val dayKey: String?
) : Parcelable {

    /**
     * Neither this nor isWhiteBackground is written to the parcel, so an unparceled copy starts
     * with null here and true for the background.
     */
    var isSelected: Int? = null

    /**
     * whether the background is white
     */
    var isWhiteBackground = true

    fun selected(): Boolean {
       return isSelected == 1
    }

    fun hasActivity(): Boolean {
        return haveActivities == 1
    }

    fun isTodayFlg(): Boolean {
        return isToday == 1
    }

    /**
     * Each nullable Int arrives as a 0/1 presence flag, with the value following only when the
     * flag is nonzero; this order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            if(haveActivities != null) {
                writeInt(1)
                writeInt(haveActivities)
            }else {
                writeInt(0)
            }
            writeString(day)
            writeString(week)
            if(isToday != null) {
                writeInt(1)
                writeInt(isToday)
            }else {
                writeInt(0)
            }
            writeString(dayKey)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GroupDeliveryCalendarBean> {
        override fun createFromParcel(parcel: Parcel): GroupDeliveryCalendarBean {
            return GroupDeliveryCalendarBean(parcel)
        }

        override fun newArray(size: Int): Array<GroupDeliveryCalendarBean?> {
            return arrayOfNulls(size)
        }
    }

}
