/*
 * Carries an activity banner's fields across a Parcel. Strings are written directly. Each nullable
 * Int or Boolean is written as a presence int followed by its value. The Parcel constructor reads
 * the fields back in exactly the order they were written.
 */
package com.ca.jalvabex.model.order.success

import android.os.Parcel
import android.os.Parcelable

data class ActivityBannerData(
    val title: String?,
    val contentType: Int?,
    val photo: String?,
    val url: String?,
    val isShare: Boolean?,
    val shippingType: Int?,
    val icon: String?,
    val bannerTitle: String?,
    val bannerSubTitle: String?,
    val buttonText: String?,
    val imageMode: String?,
) : Parcelable {
    /**
     * Argument order must match writeToParcel. For example, a null contentType is stored as the
     * single int 0, so reading it uses one int. A contentType of 5 is stored as 1 then 5, so
     * reading it uses two.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readInt() != 0,
        if(parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        if(contentType == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(contentType)}
        parcel.writeString(photo)
        parcel.writeString(url)
        // A set isShare becomes two ints: true is written as 1, 1 and false as 1, 0. The
        // constructor turns the second int back into a Boolean with != 0.
        if(isShare == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(if(isShare) 1 else 0)}
        if(shippingType == null) parcel.writeInt(0) else {parcel.writeInt(1); parcel.writeInt(shippingType)}
        parcel.writeString(icon)
        parcel.writeString(bannerTitle)
        parcel.writeString(bannerSubTitle)
        parcel.writeString(buttonText)
        parcel.writeString(imageMode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActivityBannerData> {
        override fun createFromParcel(parcel: Parcel): ActivityBannerData {
            return ActivityBannerData(parcel)
        }

        override fun newArray(size: Int): Array<ActivityBannerData?> {
            return arrayOfNulls(size)
        }
    }
}
