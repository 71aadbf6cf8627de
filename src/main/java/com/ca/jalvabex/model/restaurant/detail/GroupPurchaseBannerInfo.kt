/*
 * Carries a banner's image URL and jump link between Android components as a Parcelable, either
 * value possibly null. The two strings are written and read in a fixed order, so writeToParcel and
 * the CREATOR must change together.
 */
package com.ca.jalvabex.model.restaurant.detail

import android.os.Parcel
import android.os.Parcelable

data class GroupPurchaseBannerInfo(
    // 图片链接
    val url: String?,
    // 跳转链接
    val link: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupPurchaseBannerInfo> =
            object : Parcelable.Creator<GroupPurchaseBannerInfo> {
                // Reads are positional: the first string becomes url and the second becomes link,
                // matching the order writeToParcel writes them.
                override fun createFromParcel(parcel: Parcel) = GroupPurchaseBannerInfo(
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<GroupPurchaseBannerInfo>(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(link)
    }
}
