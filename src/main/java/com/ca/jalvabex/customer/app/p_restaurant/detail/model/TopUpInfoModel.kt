/*
 * Carries a page of top-up goods, with an optional hasNext flag and optional price discount info,
 * through a Parcel. Each field starts with a presence int. After that, hasNext adds a second int
 * for its value, priceFavorable adds its own payload, and list adds its size followed by each item
 * written with its class name. createFromParcel reads the fields back in the same order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

data class TopUpInfoModel(
    val hasNext: Boolean?,
    var priceFavorable: PriceFavorableBean?,
    var list: List<GoodsDetailsBean>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (hasNext == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Example: hasNext = true writes 1, 1; false writes 1, 0; null writes a single 0.
            dest.writeInt(if (hasNext) 1 else 0)
        }
        if (priceFavorable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceFavorable!!.writeToParcel(dest, flags)
        }
        if (list == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(list!!.size)
            list!!.forEach {
                dest.writeParcelable(it, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TopUpInfoModel> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): TopUpInfoModel {
            return TopUpInfoModel(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else PriceFavorableBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else mutableListOf<GoodsDetailsBean?>().apply {
                    // The size is read once, when the range is built. Each item is then read with
                    // this class's loader, which resolves the class name written in front of it.
                    for (i in 0 until parcel.readInt()) {
                        add(
                            parcel.readParcelable(
                                TopUpInfoModel::class.java.classLoader
                            )
                        )
                    }
                } as List<GoodsDetailsBean>
            )
        }

        override fun newArray(size: Int): Array<TopUpInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
