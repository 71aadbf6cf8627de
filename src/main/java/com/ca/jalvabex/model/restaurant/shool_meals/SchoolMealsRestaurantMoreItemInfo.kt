/*
 * Holds a subtitle and an address, both nullable, and moves them through an Android Parcel. The
 * write side and the read side must use the same field order.
 */
package com.ca.jalvabex.model.restaurant.shool_meals

import android.os.Parcel
import android.os.Parcelable

data class SchoolMealsRestaurantMoreItemInfo(
    val subTitle:String?,
    val address: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SchoolMealsRestaurantMoreItemInfo> = SchoolMealsRestaurantMoreItemInfo.Creator()
    }

    class Creator : Parcelable.Creator<SchoolMealsRestaurantMoreItemInfo> {
        /**
         * Reads subTitle and then address, in the same order writeToParcel writes them. Both are
         * strings, so a swapped order would not fail and would quietly exchange the values.
         */
        override fun createFromParcel(source: Parcel): SchoolMealsRestaurantMoreItemInfo {
            return SchoolMealsRestaurantMoreItemInfo(
                source.readString(),
                source.readString())
        }

        override fun newArray(size: Int): Array<SchoolMealsRestaurantMoreItemInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subTitle)
        dest.writeString(address)
    }

    override fun describeContents(): Int = 0
}
