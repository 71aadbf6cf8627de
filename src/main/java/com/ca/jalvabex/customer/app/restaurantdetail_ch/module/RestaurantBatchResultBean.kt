/*
 * Carries a nullable list of nullable RestaurantBatchLotsBean entries across Android Parcels. It
 * writes a presence flag, then a count, then a per-item presence flag before each item's own data,
 * so createFromParcel can rebuild null entries in their original positions.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

data class RestaurantBatchResultBean(
    val groupConfigDtoList: List<RestaurantBatchLotsBean?>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = groupConfigDtoList
        // A null list writes only a 0 flag, which keeps it distinct from an empty list; an empty
        // list writes 1 and then a size of 0.
        if (list == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(list.size)
        for (bean in list) {
            if (bean == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                bean.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RestaurantBatchResultBean> {
        override fun createFromParcel(parcel: Parcel): RestaurantBatchResultBean {
            var list: ArrayList<RestaurantBatchLotsBean?>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    // Reads mirror writeToParcel step for step. For example, [bean, null] is read
                    // as flag 1, size 2, then 1 followed by the bean's data, then 0.
                    list.add(if (parcel.readInt() == 0) null else RestaurantBatchLotsBean.CREATOR.createFromParcel(parcel))
                }
            }
            return RestaurantBatchResultBean(list)
        }

        override fun newArray(size: Int): Array<RestaurantBatchResultBean?> {
            return arrayOfNulls(size)
        }
    }


}
