/*
 * Parcelable holder for a nullable list of GoodsDetailsBean entries, where each entry may itself
 * be null. The parcel layout is a presence flag, then the list size, then each item via
 * writeParcelable. The Parcel constructor reads in the same order, so the writer and reader must
 * change together.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

data class RestaurantPointsDetailGoodsBean(val list: List<GoodsDetailsBean?>?) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let {
            val len = parcel.readInt()
            val list = mutableListOf<GoodsDetailsBean?>()
            for (index in 0 until len) {
                // Null items written by writeParcelable come back as null entries, so a list of
                // [a, null] round-trips with size 2.
                list.add(parcel.readParcelable<GoodsDetailsBean>(RestaurantPointsDetailGoodsBean::class.java.classLoader))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { parcel.writeParcelable(it, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantPointsDetailGoodsBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantPointsDetailGoodsBean {
                return RestaurantPointsDetailGoodsBean(parcel)
            }

            override fun newArray(size: Int): Array<RestaurantPointsDetailGoodsBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
