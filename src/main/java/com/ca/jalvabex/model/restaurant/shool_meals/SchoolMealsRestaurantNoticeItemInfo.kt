/*
 * Holds a notice's icon and content text as nullable strings and passes them through an Android
 * Parcel. They are written and read back in the same order.
 */
package com.ca.jalvabex.model.restaurant.shool_meals

import android.os.Parcel
import android.os.Parcelable

data class SchoolMealsRestaurantNoticeItemInfo(
    val icon: String?,
    val content: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolMealsRestaurantNoticeItemInfo> = SchoolMealsRestaurantNoticeItemInfo.Creator()
    }

    class Creator : Parcelable.Creator<SchoolMealsRestaurantNoticeItemInfo> {
        /**
         * Reads icon before content to match writeToParcel. A null written by writeString comes
         * back as null.
         */
        override fun createFromParcel(source: Parcel): SchoolMealsRestaurantNoticeItemInfo {
            return SchoolMealsRestaurantNoticeItemInfo(
                source.readString(),
                source.readString())
        }

        override fun newArray(size: Int): Array<SchoolMealsRestaurantNoticeItemInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(icon)
        dest.writeString(content)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0
}
