/*
 * Holds one page of goods along with a hasNext flag and a sessionId, and moves it through a
 * Parcel. The nullable hasNext takes two ints: a presence flag, then 1 or 0 for the value. The
 * goods list takes a presence flag and its size. Its elements use writeParcelable and
 * readParcelable, which store the class name and handle null, so they need no flag of their own.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

data class LandingFanDealsGoodsListBean(
        val hasNext: Boolean?,
        val sessionId: String?,
        val list: List<GoodsDetailsBean?>?) : Parcelable {
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                ArrayList<GoodsDetailsBean?>().apply {
                    repeat(parcel.readInt()) {
                        // This class's loader is used to resolve the class name that
                        // writeParcelable stored for each element.
                        add(parcel.readParcelable(LandingFanDealsGoodsListBean::class.java.classLoader))
                    }
                }
            }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (hasNext == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (hasNext) 1 else 0)
        }
        parcel.writeString(sessionId)
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                parcel.writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LandingFanDealsGoodsListBean> {
        override fun createFromParcel(parcel: Parcel): LandingFanDealsGoodsListBean {
            return LandingFanDealsGoodsListBean(parcel)
        }

        override fun newArray(size: Int): Array<LandingFanDealsGoodsListBean?> {
            return arrayOfNulls(size)
        }
    }
}
