/*
 * Wraps an optional ChRestaurantInStoreReviewBean so it can be passed as a Parcelable, writing a
 * 0/1 presence flag before the nested bean's own fields.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class ChRestaurantInStoreReviewModel(
    val itemPageInfo: ChRestaurantInStoreReviewBean?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                // Reads the nested bean from the current parcel position, right after the flag.
                ChRestaurantInStoreReviewBean.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (itemPageInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writes the nested bean's fields inline rather than through writeParcelable, so no
            // class name is stored and the reader must already know the type.
            itemPageInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChRestaurantInStoreReviewModel> {
        override fun createFromParcel(parcel: Parcel): ChRestaurantInStoreReviewModel {
            return ChRestaurantInStoreReviewModel(parcel)
        }

        override fun newArray(size: Int): Array<ChRestaurantInStoreReviewModel?> {
            return arrayOfNulls(size)
        }
    }
}
