/*
 * Holds the titled "more" section of the instructions as a list of items. It writes into a Parcel
 * the title, then a null flag, then the list size, then a flag for each item followed by that
 * item's own data.
 */
package com.ca.jalvabex.model.restaurant.shool_meals

import android.os.Parcel
import android.os.Parcelable

data class SchoolMealsRestaurantMoreInfo(
    val title: String?,
    val contents: List<SchoolMealsRestaurantMoreItemInfo?>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A null list is read back as null, while an empty list comes back as an empty ArrayList
     * because its size 0 is still written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> ArrayList<SchoolMealsRestaurantMoreItemInfo?>(size).apply { for (i in 0 until size) add(parcel.readInt().let { if (it == 0) null else SchoolMealsRestaurantMoreItemInfo.CREATOR.createFromParcel(parcel) }) } } }
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (contents == null) { dest.writeInt(0) } else { dest.writeInt(1) ; dest.writeInt(contents.size) ; contents.forEach { if (it == null) { dest.writeInt(0) } else { dest.writeInt(1) ; it.writeToParcel(dest, flags) } } }
    }

    companion object CREATOR : Parcelable.Creator<SchoolMealsRestaurantMoreInfo> {
        override fun createFromParcel(source: Parcel): SchoolMealsRestaurantMoreInfo {
            return SchoolMealsRestaurantMoreInfo(source)
        }

        override fun newArray(size: Int): Array<SchoolMealsRestaurantMoreInfo?> {
            return arrayOfNulls(size)
        }
    }
}
