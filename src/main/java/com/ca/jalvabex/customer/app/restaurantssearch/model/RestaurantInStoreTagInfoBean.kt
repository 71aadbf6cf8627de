/*
 * Carries one tag's code and value and moves them through an Android Parcel, writing and reading
 * the two strings in one fixed order.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantInStoreTagInfoBean(val tagCode: String?,
                                        val tagValue: String?):Parcelable {
    /**
     * Body property, so it is left out of equals, hashCode and copy, and it is never parcelled; an
     * instance rebuilt from a Parcel has it null.
     */
    var tagTitleValue: String? = null

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagCode)
        parcel.writeString(tagValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantInStoreTagInfoBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantInStoreTagInfoBean {
            return RestaurantInStoreTagInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantInStoreTagInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
