/*
 * Carries a badge's content and tip strings through a Parcel, reading them back in the order
 * writeToParcel writes them.
 */
package com.ca.jalvabex.model.order.common

import android.os.Parcel
import android.os.Parcelable

data class LocationInfoBadgeBean(
    // 标签title
    val content: String?,
    // 标签内容
    val tip: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
    )

    override fun describeContents(): Int = 0

    /**
     * Parcel writes a null string as null and reads it back as null, so either field may be
     * absent.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(content)
        dest.writeString(tip)
    }

    companion object CREATOR : Parcelable.Creator<LocationInfoBadgeBean> {

        override fun createFromParcel(parcel: Parcel) = LocationInfoBadgeBean(parcel)

        override fun newArray(size: Int): Array<LocationInfoBadgeBean?> = arrayOfNulls(size)
    }
}
