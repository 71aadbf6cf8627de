/*
 * Carries a nullable tag code and tag value between Android components as a Parcelable.
 * writeToParcel writes both strings in field order, and the shared CREATOR reads them back in that
 * same order.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.view.widgets

import android.os.Parcel
import android.os.Parcelable

data class RestaurantInStoreRedBookTagViewModel(
    val tagCode: String?,
    val tagValue: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tagCode)
        dest.writeString(tagValue)
    }

    class Creator : Parcelable.Creator<RestaurantInStoreRedBookTagViewModel> {
        override fun createFromParcel(parcel: Parcel): RestaurantInStoreRedBookTagViewModel {
            // The reads must follow the write order in writeToParcel, code first and then value,
            // or the two fields come back swapped.
            return RestaurantInStoreRedBookTagViewModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<RestaurantInStoreRedBookTagViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantInStoreRedBookTagViewModel> =
            Creator()
    }
}
