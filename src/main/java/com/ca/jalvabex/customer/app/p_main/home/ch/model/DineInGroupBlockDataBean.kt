/*
 * Holds a block's title, subtitle, background URL, an optional more entry and a product list that
 * may hold nulls, and writes them to a Parcel by hand. The three strings go first, then more, then
 * the list, and createFromParcel must read them in that same order.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ca.jalvabex.customer.app.restaurants.model.DineInProductBean
import com.ca.jalvabex.model.restaurant.detail.MoreEntity

@Keep
data class DineInGroupBlockDataBean(
    val title: String? = null,
    val subTitle: String? = null,
    val bgUrl: String? = null,
    val more: MoreEntity? = null,
    val dineInGroupList: List<DineInProductBean?>? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subTitle)
        dest.writeString(bgUrl)
        // writeParcelable stores the class name before the content, so reading needs a class
        // loader that can find MoreEntity. A null value is written as a null entry and read back
        // as null.
        dest.writeParcelable(more, flags)
        // A null list writes a single 0. Otherwise it writes 1, then the size, then each element,
        // and a null element stays a null Parcelable entry.
        dineInGroupList.let {
            if (it == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach { bean ->
                    dest.writeParcelable(bean, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Gives callers a non-null list with no null entries: [a, null, b] becomes [a, b], and a null
     * list gives an empty list.
     */
    val dineInGroupList1: List<DineInProductBean> get() {
        val newDineInGroupList = mutableListOf<DineInProductBean>()
        dineInGroupList?.let {
            return it.filterNotNull().toList()
        }
        return newDineInGroupList
    }

    companion object CREATOR : Parcelable.Creator<DineInGroupBlockDataBean> {
        override fun createFromParcel(parcel: Parcel): DineInGroupBlockDataBean {
            // Uses this class's class loader in readParcelable for both the more entry and the
            // list items, and reads the list size only after the presence marker is 1.
            return DineInGroupBlockDataBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DineInGroupBlockDataBean::class.java.classLoader),
                parcel.readInt().let { isNull ->
                    if (isNull == 0) null else mutableListOf<DineInProductBean?>().let { dineInPro ->
                        for (index in 0 until parcel.readInt()) {
                            dineInPro.add(parcel.readParcelable(DineInGroupBlockDataBean::class.java.classLoader))
                        }
                        dineInPro
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<DineInGroupBlockDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
