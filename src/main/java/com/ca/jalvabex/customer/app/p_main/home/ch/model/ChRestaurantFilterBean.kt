/*
 * Carries two nullable lists, filter buttons and restaurant items, either of which may also
 * contain null entries, and moves them through a Parcel by hand. writeToParcel and the Parcel
 * constructor share one layout per list: a presence int, then the size, then for each entry a
 * presence int followed by that entry's fields. The button list comes first and the item list
 * second, and both sides must keep that order.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class ChRestaurantFilterBean(
    val buttonList: List<RestaurantFilterItemBean?>? = null,
    val itemList: List<RestaurantItemListBean?>? = null
) :Parcelable{

    /**
     * Each let block consumes all of its list's data before the next block starts reading, so the
     * order of the arguments matches the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.let {
            if (it.readInt() == 0) {
                null
            }else {
                val listCount = it.readInt()
                val list = ArrayList<RestaurantFilterItemBean?>(listCount)
                for (i in 0 until listCount) {
                    list.add(
                        if (it.readInt() == 0) {
                            null
                        }else {
                            RestaurantFilterItemBean.CREATOR.createFromParcel(parcel)
                        }
                    )
                }
                list
            }
        },
        parcel.let {
            if (it.readInt() == 0) {
                null
            }else {
                val listCount = it.readInt()
                val list = ArrayList<RestaurantItemListBean?>(listCount)
                for (i in 0 until listCount) {
                    list.add(
                        if (it.readInt() == 0) {
                            null
                        }else {
                            // Item beans are built through the creator that kotlinx.parcelize
                            // supplies for RestaurantItemListBean, whereas buttons use
                            // RestaurantFilterItemBean's own CREATOR.
                            parcelableCreator<RestaurantItemListBean>().createFromParcel(parcel)
                        }
                    )
                }
                list
            }
        }
    ) {

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest:Parcel, flags:Int) {
        if (buttonList == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            // An empty list writes 1 then 0, so the reader rebuilds an empty list rather than
            // null.
            dest.writeInt(buttonList!!.size)
            for (i in buttonList) {
                if (i == null) {
                    dest.writeInt(0)
                }else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }

        if (itemList == null) {
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            // Same layout as the button list; for example [null] writes 1, 1, 0.
            dest.writeInt(itemList!!.size)
            for (i in itemList) {
                if (i == null) {
                    dest.writeInt(0)
                }else {
                    dest.writeInt(1)
                    i.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChRestaurantFilterBean> {
        override fun createFromParcel(parcel: Parcel): ChRestaurantFilterBean {
            return ChRestaurantFilterBean(parcel)
        }

        override fun newArray(size: Int): Array<ChRestaurantFilterBean?> {
            return arrayOfNulls(size)
        }
    }
}
