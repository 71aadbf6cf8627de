/*
 * Holds one page of market goods: a session id, a sort string, a nullable has-next flag and a
 * nullable goods list, passed between components as a Parcelable. The two nullable non-string
 * fields each write a presence int before their data. CREATOR reads the fields back in exactly the
 * order writeToParcel writes them.
 */
package com.ca.jalvabex.customer.app.market.classify.module

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

class MarketGoodsListBean(
    val sessionId: String? = null,
    val sorts: String? = null,
    var hasNext: Boolean? = null,
    var list: List<GoodsDetailsBean>? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(sessionId)
        writeString(sorts)
        // For example, null writes 0, true writes 1 then 1, and false writes 1 then 0.
        hasNext.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(if (it) 1 else 0)
            }
        }

        // A null list writes only 0. A two-item list writes 1, then 2, then each item through
        // writeParcelable, which also records the item's class.
        list.let {
            if (it == null) writeInt(0)
            else {
                writeInt(1)
                writeInt(it.size)
                it.forEach {
                    writeParcelable(it, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketGoodsListBean> {
            override fun createFromParcel(parcel: Parcel): MarketGoodsListBean {
                val sessionId: String? = parcel.readString()
                val sorts: String? = parcel.readString()
                val hasNext: Boolean? = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt() != 0
                }
                var list: MutableList<GoodsDetailsBean?>? = null
                // An empty list was written as 1 then 0, so it comes back as an empty list, not
                // null.
                if (parcel.readInt() != 0) {
                    list = (0 until parcel.readInt()).map {
                        // Items are read with this class's class loader so that the
                        // GoodsDetailsBean type can be resolved.
                        parcel.readParcelable<GoodsDetailsBean>(MarketGoodsListBean::class.java.classLoader)
                    }.toMutableList()
                }
                // Entries are kept as read, including nulls
                @Suppress("UNCHECKED_CAST")
                return MarketGoodsListBean(sessionId, sorts, hasNext, list as List<GoodsDetailsBean>?)
            }

            override fun newArray(size: Int): Array<MarketGoodsListBean?> = arrayOfNulls(size)
        }
    }
}
