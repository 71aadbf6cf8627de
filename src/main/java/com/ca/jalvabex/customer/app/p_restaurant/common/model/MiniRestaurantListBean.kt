/*
 * Holds a page of restaurant search results: a session id, a flag for whether more pages follow, a
 * redirect URL and the restaurants themselves. Parcelling writes these fields in a fixed order
 * with presence markers, and CREATOR reads them back in exactly that order.
 */
package com.ca.jalvabex.customer.app.p_restaurant.common.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

open class MiniRestaurantListBean(
    var sessionId: String? = null,
    var hasNext: Boolean? = false,
    var redirectUrl: String? = null,
    var restaurantList: List<MiniRestaurantItemBean>? = null,
): SearchResultBaseInfo(), Parcelable {

    // Never null: falls back to an empty list
    val restaurantList1: List<MiniRestaurantItemBean> get() {
        // Returns a new empty list on each call when restaurantList is null, so callers never have
        // to check for null.
        return restaurantList ?: mutableListOf()
    }

    fun isHasNext(): Boolean {
        // A null hasNext counts as false.
        return hasNext == true
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        // Nullable Boolean encoding: null writes 0, true writes 1 then 1, false writes 1 then 0.
        if (hasNext == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasNext!!) 1 else 0)
        }
        dest.writeString(redirectUrl)
        if (restaurantList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is followed by each item's raw data, with no class name and no per-item
            // null marker, so CREATOR must rebuild every item with MiniRestaurantItemBean.CREATOR.
            dest.writeInt(restaurantList!!.size)
            restaurantList!!.forEach { it.writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MiniRestaurantListBean> {
            override fun createFromParcel(parcel: Parcel): MiniRestaurantListBean =
                MiniRestaurantListBean(
                    sessionId = parcel.readString(),
                    hasNext = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    redirectUrl = parcel.readString(),
                    restaurantList = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The size read here sets how many items are pulled from the parcel. A
                        // wrong count would shift every read that follows.
                        val size = parcel.readInt()
                        ArrayList<MiniRestaurantItemBean>(size).apply {
                            repeat(size) { add(MiniRestaurantItemBean.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )

            override fun newArray(size: Int): Array<MiniRestaurantListBean?> = arrayOfNulls(size)
        }
    }
}
