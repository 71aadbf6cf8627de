/*
 * Describes one home entrance tile and parcels it by hand. Strings go through writeString and
 * readString, which carry null on their own, so they need no flag. The nested tracking bean is the
 * only field wrapped in a 0/1 flag. The reader's argument order must match the writer's field
 * order.
 */
package com.ca.jalvabex.model.common

import android.os.Parcel
import android.os.Parcelable

data class HomeEntranceBean(
        val icon: String?,
        val title: String?,
        val type: String?,
        val link: String?,
        val bubbleIcon: String?,
        val itemTracking: HomeEntranceItemTrackingBean?,
        val componentId: String?,
        val entranceVersion: String?,
        val entrancePosition: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(type)
        parcel.writeString(link)
        parcel.writeString(bubbleIcon)
        // Without this flag the reader could not tell a missing tracking bean from the start of
        // componentId's data.
        if (itemTracking == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            itemTracking.writeToParcel(parcel, flags)
        }
        parcel.writeString(componentId)
        parcel.writeString(entranceVersion)
        parcel.writeString(entrancePosition)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeEntranceBean> {
        override fun createFromParcel(parcel: Parcel): HomeEntranceBean {
            // Kotlin evaluates the arguments left to right, so the reads follow the constructor's
            // parameter order. The sixth argument reads the tracking flag before the bean's own
            // fields.
            return HomeEntranceBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else HomeEntranceItemTrackingBean.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<HomeEntranceBean?> {
            return arrayOfNulls(size)
        }
    }
}
