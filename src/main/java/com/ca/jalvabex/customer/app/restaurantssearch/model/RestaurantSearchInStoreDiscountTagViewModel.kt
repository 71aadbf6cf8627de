/*
 * Holds a list of in-store tags together with selected and expanded flags. It flattens them into a
 * Parcel as a presence flag, a count, each tag's own record, then the two booleans as 1 or 0 ints.
 * The Parcel constructor reads the same sequence back.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantSearchInStoreDiscountTagViewModel(val dataList: List<RestaurantInStoreTagInfoBean>?,
                                 var isSelected:Boolean = false,
                                 val isExpandMode:Boolean = false) : Parcelable {
    /**
     * For example, a two-tag list that is selected and not expanded reads as 1, 2, two tag
     * records, 1, 0. A null list reads as just 0 before the booleans.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { count -> ArrayList<RestaurantInStoreTagInfoBean>(count).apply { repeat(count) { add(RestaurantInStoreTagInfoBean.CREATOR.createFromParcel(parcel)) } } },
        parcel.readInt() != 0,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dataList != null) {
            parcel.writeInt(1)
            parcel.writeInt(dataList.size)
            dataList.forEach { it.writeToParcel(parcel, flags) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isExpandMode) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantSearchInStoreDiscountTagViewModel> {
        override fun createFromParcel(parcel: Parcel): RestaurantSearchInStoreDiscountTagViewModel {
            return RestaurantSearchInStoreDiscountTagViewModel(parcel)
        }

        override fun newArray(size: Int): Array<RestaurantSearchInStoreDiscountTagViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
