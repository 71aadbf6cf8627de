/*
 * Holds one page of search results with a next-page flag, a session id and a load-more style, and
 * writes it to a Parcel by hand. Nullable values are preceded by a 0/1 presence int. The reader in
 * CREATOR must consume values in exactly the order writeToParcel emits them.
 */
package com.ca.jalvabex.customer.app.p_goods.search.model

import android.os.Parcel
import android.os.Parcelable

class FanDealsGoodsSearchGoodsListBean constructor(

    val hasNext: Boolean?,

    val sessionId: String?,

    val data: List<FanDealsGoodsSearchUIModuleBean>? = null,

    val loadMoreGoodsStyle: LoadMoreGoodsStyle

): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null hasNext is written as a single 0; otherwise a 1 is followed by the value, so true
        // gives 1, 1 and false gives 1, 0.
        if (hasNext == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasNext) 1 else 0)
        }
        dest.writeString(sessionId)
        // The list is written as a presence flag, then its size, then each item's fields inline
        // with no class name; two items give 1, 2, item, item.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(data.size)
            data.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // The enum is stored by its constant name, such as SEARCH_RESULT, not by its style string.
        dest.writeString(loadMoreGoodsStyle.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FanDealsGoodsSearchGoodsListBean> =
            object : Parcelable.Creator<FanDealsGoodsSearchGoodsListBean> {
                override fun createFromParcel(source: Parcel): FanDealsGoodsSearchGoodsListBean {
                    // Mirrors the presence flag: a 0 yields null without reading further, and any
                    // other value means a boolean int follows.
                    val hasNext = source.readInt().let {
                        if (it == 0) {
                            null
                        } else {
                            source.readInt() != 0
                        }
                    }
                    val sessionId = source.readString()
                    var data: ArrayList<FanDealsGoodsSearchUIModuleBean>? = null
                    if (source.readInt() != 0) {
                        val length = source.readInt()
                        data = ArrayList(length)
                        repeat(length) {
                            data.add(
                                FanDealsGoodsSearchUIModuleBean.CREATOR.createFromParcel(source)
                            )
                        }
                    }
                    // valueOf matches the constant name written in writeToParcel, not the style
                    // string.
                    val loadMoreGoodsStyle = source.readString()?.let { LoadMoreGoodsStyle.valueOf(it) }

                    return FanDealsGoodsSearchGoodsListBean(hasNext, sessionId,  data, loadMoreGoodsStyle!!)
                }

                override fun newArray(size: Int): Array<FanDealsGoodsSearchGoodsListBean?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
