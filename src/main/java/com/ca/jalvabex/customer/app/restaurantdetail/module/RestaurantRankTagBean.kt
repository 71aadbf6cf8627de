/*
 * Holds a style tag's optional link and icon width and height, writes them to a Parcel and
 * restores them in the same order, and reports whether the icon size and link are usable.
 */
package com.ca.jalvabex.customer.app.restaurantdetail.module

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.isNotNullOrEmptyOrBlank

data class RestaurantRankTagBean(
    var alertLink: String?,
    var width: Int?,
    var height: Int?
) : StyleTagsBean(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantRankTagBean> =
            object : Parcelable.Creator<RestaurantRankTagBean> {
                // Reads the link first, then a presence flag and a value for width and for height,
                // matching writeToParcel; a flag of 0 yields null.
                override fun createFromParcel(parcel: Parcel) =
                    RestaurantRankTagBean(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )

                override fun newArray(size: Int): Array<RestaurantRankTagBean?> {
                    return arrayOfNulls(size)
                }
            }
    }

    /**
     * Null and non-positive sizes both count as unset: width 40 with height null gives false.
     */
    fun isResetIconSize() = width ?: 0 > 0 && height ?: 0 > 0

    fun isCanClick() = alertLink.isNotNullOrEmptyOrBlank()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(alertLink)
        width?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)

        height?.apply {
            dest.writeInt(1)
            dest.writeInt(this)
        } ?: dest.writeInt(0)
    }
}
