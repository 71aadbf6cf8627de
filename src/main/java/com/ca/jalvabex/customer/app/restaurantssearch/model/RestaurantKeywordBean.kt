/*
 * Describes a search keyword whose name and controlSearchSource go through a Parcel; the style,
 * icon, link and tag set later stay only in memory.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantKeywordBean(val name: String?,
                                 val controlSearchSource:String?):Parcelable {
    var textStyle:Int? = null
    /**
     * Yields 1 while textStyle is null, else textStyle itself; e.g. 3 gives 3.
     */
    val searchTextStyle:Int get() {
        return textStyle ?: 1
    }
    var iconUrl:String? = null
    var appLink:String? = null
    var tag:String? = null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    /**
     * Writes only the two constructor strings, in the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(controlSearchSource)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantKeywordBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantKeywordBean {
            return RestaurantKeywordBean(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantKeywordBean?> {
            return arrayOfNulls(size)
        }
    }
}
