/*
 * A parcelable holder for the guide card's description, written to and read from the parcel as one
 * nullable string.
 */
package com.ca.jalvabex.android.orders.detail.views.widgets

import android.os.Parcel
import android.os.Parcelable

data class OrderPickupMealGuideCardModel(
        /**
         * 说明文本
         */
        val desc: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only desc is written. createFromParcel has to read fields in this same order, so any new
     * field must be added to both methods.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(desc)
    }

    /**
     * Named CREATOR because Android's Parcelable mechanism looks up a static field with that exact
     * name.
     */
    companion object CREATOR : Parcelable.Creator<OrderPickupMealGuideCardModel> {
        override fun createFromParcel(parcel: Parcel): OrderPickupMealGuideCardModel {
            return OrderPickupMealGuideCardModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderPickupMealGuideCardModel?> {
            return arrayOfNulls(size)
        }
    }
}
