/*
 * Holds one page of favourite-list modules, possibly containing nulls, together with paging state.
 * Parcelling writes hasNext, sessionId and then the modules in that order, and CREATOR reads them
 * back positionally.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

data class RestaurantFavouriteListBean(
    val hasNext: Boolean?,
    val sessionId: String?,
    val modules: List<RestaurantFavouriteListItemBean?>?
) : Parcelable {
    var uiList: List<RestaurantFavouriteUIModuleBean>? = null

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Null gives 0. Otherwise 1 is followed by 1 for true or 0 for false.
        if (hasNext == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasNext) 1 else 0)
        }
        dest.writeString(sessionId)
        if (modules == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(modules.size)
            // Each element gets its own marker, 1 before a module and 0 for null. For example, [a,
            // null] writes 1, 2, 1, a's data, 0.
            modules.forEach { it?.let { it1 ->
                dest.writeInt(1)
                it1.writeToParcel(dest, flags)
            } ?: dest.writeInt(0) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantFavouriteListBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantFavouriteListBean =
                RestaurantFavouriteListBean(
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<RestaurantFavouriteListItemBean?>(size).apply {
                            repeat(size) {
                                add(
                                    if (parcel.readInt() == 0) null
                                    else RestaurantFavouriteListItemBean.CREATOR.createFromParcel(parcel)
                                )
                            }
                        }
                    }
                )

            override fun newArray(size: Int): Array<RestaurantFavouriteListBean?> = arrayOfNulls(size)
        }
    }
}
