/*
 * Holds a paged search result made of mixed result items, plus a link, a hasNext flag and a
 * sessionId, and moves it through a Parcel. The fields are written and read in the order link,
 * hasNext, sessionId, list. hasNext takes a presence int, then a value int. The list takes a
 * presence int and its size. Each element then gets its own 0/1 flag and, when present, is written
 * inline by its own writeToParcel.
 */
package com.ca.jalvabex.customer.app.p_goods.group.model

import android.os.Parcel
import android.os.Parcelable

data class LandingFanDealsSearchGoodsResultBean(
        val link: String?,
        val hasNext: Boolean?,
        val sessionId: String?,
        val list: List<LandingFanDealsSearchResultListBean?>?
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                ArrayList<LandingFanDealsSearchResultListBean?>().apply {
                    repeat(parcel.readInt()) {
                        // Reading directly with CREATOR works only because the element was written
                        // inline, without a class name.
                        add(if (parcel.readInt() == 0) null else LandingFanDealsSearchResultListBean.CREATOR.createFromParcel(parcel))
                    }
                }
            }

    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(link)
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
            // The size must come after the presence flag, because the reader loops that many
            // times.
            parcel.writeInt(list.size)
            list.forEach {
                if (it == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LandingFanDealsSearchGoodsResultBean> {
        override fun createFromParcel(parcel: Parcel): LandingFanDealsSearchGoodsResultBean {
            return LandingFanDealsSearchGoodsResultBean(parcel)
        }

        override fun newArray(size: Int): Array<LandingFanDealsSearchGoodsResultBean?> {
            return arrayOfNulls(size)
        }
    }
}
