/*
 * Wraps an optional RestaurantPhotoListBean in a Parcelable model. A 0/1 presence flag is written
 * before the bean, so the reading constructor knows whether to rebuild the bean through its
 * CREATOR.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class RestaurantPhotoListModel(val itemPageResult: RestaurantPhotoListBean?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf {
            it != 0
        }?.let {
            RestaurantPhotoListBean.CREATOR.createFromParcel(parcel)
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (itemPageResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            itemPageResult.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantPhotoListModel> {
            override fun createFromParcel(parcel: Parcel): RestaurantPhotoListModel {
                return RestaurantPhotoListModel(parcel)
            }

            override fun newArray(size: Int): Array<RestaurantPhotoListModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
