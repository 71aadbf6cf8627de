/*
 * Describes a custom tip entry with a title and nullable min and max bounds, and makes it
 * Parcelable. The title goes first as a string, then each bound as a presence int followed by the
 * double only when present.
 */
package com.ca.jalvabex.model.order.create

import android.os.Parcel
import android.os.Parcelable

/**
 *功能描述: 自定义小费
 */
data class CustomTipEntity(
    val title: String?,//标题
    val min: Double?,//最小值
    val max: Double?//最大值
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // A null bound writes only 0. For example, min = 2.5 writes 1 and then 2.5, so the reader
        // checks the marker before calling readDouble.
        if (min == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(min)
        }
        if (max == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(max)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomTipEntity> {
        override fun createFromParcel(parcel: Parcel): CustomTipEntity {
            // Reads the title, min and max in the order they were written, because changing the
            // order on either side would shift every later read.
            return CustomTipEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<CustomTipEntity?> {
            return arrayOfNulls(size)
        }
    }

}
