/*
 * Carries a search request (keyword, optional category type and filter list) as a Parcelable data
 * class. writeToParcel and CREATOR must stay in step: two strings, then a presence int, then the
 * size and each filter's fields.
 */
package com.ca.jalvabex.customer.app.p_goods.search.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.p_goods.group.model.FanDealsGoodsFilterBean

data class FanDealsSearchResultModule(
       val keyword: String?,
       val categoryFilterType: String? = null,
       val filterList: List<FanDealsGoodsFilterBean>? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(keyword)
        dest.writeString(categoryFilterType)
        // A null list is written as 0 alone and an empty list as 1, 0, so the reader restores null
        // and empty as distinct values.
        if (filterList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(filterList.size)
            filterList.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }
    /**
     * The companion object itself is named CREATOR, which gives the class the static field Android
     * looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<FanDealsSearchResultModule> {
        override fun createFromParcel(parcel: Parcel): FanDealsSearchResultModule {
            val keyword = parcel.readString()
            val categoryFilterType = parcel.readString()
            var filterList: ArrayList<FanDealsGoodsFilterBean>? = null
            if (parcel.readInt() != 0) {
                val length = parcel.readInt()
                filterList = ArrayList(length)
                repeat(length) {
                    // Each filter is read in place with its own CREATOR, matching the inline
                    // writes that carry no class name.
                    filterList.add(FanDealsGoodsFilterBean.CREATOR.createFromParcel(parcel))
                }
            }
            return FanDealsSearchResultModule(keyword, categoryFilterType, filterList)
        }

        override fun newArray(size: Int): Array<FanDealsSearchResultModule?> {
            return arrayOfNulls(size)
        }
    }
}
