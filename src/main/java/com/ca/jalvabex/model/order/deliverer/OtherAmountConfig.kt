/*
 * Holds a title and optional min and max bounds for a custom amount and carries them across a
 * Parcel. Each bound is written as a presence flag and then the Double, and the constructor reads
 * them in the same order.
 */
package com.ca.jalvabex.model.order.deliverer

import android.os.Parcel
import android.os.Parcelable

/**
 * 其他金额配置
 *
 */
data class OtherAmountConfig(
    val title: String?,
    val min: Double?,
    val max: Double?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let {
            // For example, min = 5.0 is written as 1 then 5.0, while a null min is written as just
            // 0, so no Double is read.
            if (it == 0) null else parcel.readDouble()
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readDouble()
        },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(if (min == null) 0 else 1)
        min?.also { dest.writeDouble(it) }
        dest.writeInt(if (max == null) 0 else 1)
        max?.also { dest.writeDouble(it) }
    }

    companion object CREATOR : Parcelable.Creator<OtherAmountConfig> {
        override fun createFromParcel(parcel: Parcel): OtherAmountConfig {
            return OtherAmountConfig(parcel)
        }

        override fun newArray(size: Int): Array<OtherAmountConfig?> {
            return arrayOfNulls(size)
        }
    }
}
