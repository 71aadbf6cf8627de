/*
 * Holds one daily-deals title entry and flattens it into an Android Parcel and back. The nullable
 * activityNextTime is encoded behind a presence flag, so the reader knows whether a Long follows.
 */
package com.ca.jalvabex.model.good.home

import android.os.Parcel
import android.os.Parcelable

/**
 * 标题list
 */
data class DailySpecialDealsTitleBean(
    val name: String?,
    val activityType: String?,
    val activityNextTime: Long?,
    val icon: String?
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(activityType)
        // A Long has no null form in a Parcel, so an int flag comes first. For null only 0 is
        // written; for 1234L the values are 1 then 1234.
        if (activityNextTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(activityNextTime)
        }
        dest.writeString(icon)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DailySpecialDealsTitleBean> {
        /**
         * Reads in the exact order writeToParcel wrote. The flag int is consumed before deciding
         * whether to read the Long.
         */
        override fun createFromParcel(parcel: Parcel): DailySpecialDealsTitleBean {
            return DailySpecialDealsTitleBean(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DailySpecialDealsTitleBean?> {
            return arrayOfNulls(size)
        }
    }
}
