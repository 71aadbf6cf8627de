/*
 * Carries an optional icon, title and subtitle for a VIP thumbnail entry, each defaulting to null.
 * Parceling is written by hand: writeToParcel writes the three strings in declaration order and
 * CREATOR reads them back in the same order, so both must change together.
 */
package com.ca.jalvabex.model.vip

import android.os.Parcel
import android.os.Parcelable

data class VipThumbnailsBean(
    val icon: String? = null,
    val title: String? = null,
    val subTitle: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(subTitle)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipThumbnailsBean> = object : Parcelable.Creator<VipThumbnailsBean> {
            override fun createFromParcel(parcel: Parcel): VipThumbnailsBean {
                return VipThumbnailsBean(parcel.readString(), parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<VipThumbnailsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
