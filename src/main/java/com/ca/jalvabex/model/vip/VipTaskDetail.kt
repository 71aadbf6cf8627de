/*
 * Holds a VIP task's title, description and two optional task details, and copies them across
 * Android Parcels. writeToParcel writes the two strings, then a presence int and the data for each
 * task. The Parcel constructor reads them back in the same order, so changing one side alone
 * misaligns every later read. Android calls CREATOR to rebuild instances.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VipTaskDetail(
    val title: String?,
    @SerializedName("desc")
    val description: String?,
    val orderTask: VipTaskDetailInfo?,
    val consumeTask: VipTaskDetailInfo?
) : Parcelable {


    // Nullable tasks are preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else VipTaskDetailInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else VipTaskDetailInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        // Both tasks have the same type, so only their order tells them apart: swapping these
        // blocks would swap orderTask and consumeTask on read.
        if (orderTask == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderTask.writeToParcel(parcel, flags)
        }
        if (consumeTask == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            consumeTask.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipTaskDetail> {
        override fun createFromParcel(parcel: Parcel): VipTaskDetail {
            return VipTaskDetail(parcel)
        }

        override fun newArray(size: Int): Array<VipTaskDetail?> {
            return arrayOfNulls(size)
        }
    }
}
