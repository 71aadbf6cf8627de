/*
 * Carries the three nullable strings a ranking card displays and implements Parcelable for them by
 * hand.
 */
package com.ca.jalvabex.android.restaurant.search.views

import android.os.Parcel
import android.os.Parcelable

data class RestaurantResultItemRankCardViewData(
    val listName:String?,
    val ranking:String?,
    val desc:String?,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order listName, ranking, desc must match the read order in createFromParcel,
        // which passes the values to the constructor by position.
        parcel.writeString(listName)
        parcel.writeString(ranking)
        parcel.writeString(desc)
    }

    override fun describeContents(): Int {
        // Zero, because no file descriptors are written.
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantResultItemRankCardViewData> {
        override fun createFromParcel(parcel: Parcel): RestaurantResultItemRankCardViewData {
            return RestaurantResultItemRankCardViewData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantResultItemRankCardViewData?> {
            return arrayOfNulls(size)
        }
    }

}
