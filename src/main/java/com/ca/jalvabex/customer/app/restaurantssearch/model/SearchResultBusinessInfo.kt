/*
 * Wraps one search result row as a domestic/foreign flag, a type code and a SearchResultBaseInfo
 * payload, and parcels them. foreign and type each write a presence flag before their value. data
 * is written with writeParcelable, so its concrete subclass is recorded and rebuilt by
 * readParcelable.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

data class SearchResultBusinessInfo(
    /**
     * 0:国内业务，1:海外业务
     */
    val foreign: Boolean?,
    /**
     *  0:商品 1:商家 2:广告 3历史搜索 4搜索 5:推荐列表
     *  getSearchResultAdapterItem扩充时同步扩充
     */
    val type: Int?,
    val data: SearchResultBaseInfo?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchResultBusinessInfo> {
        override fun createFromParcel(parcel: Parcel): SearchResultBusinessInfo {
            return SearchResultBusinessInfo(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readParcelable(SearchResultBusinessInfo::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SearchResultBusinessInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        foreign?.let {
            dest.writeInt(1)
            dest.writeInt(if (foreign) {
                1
            } else {
                0
            })
        } ?: dest.writeInt(0)
        type?.let {
            dest.writeInt(1)
            dest.writeInt(type)
        } ?: dest.writeInt(0)
        // writeParcelable records the runtime class name, which lets readParcelable recreate the
        // matching subclass through this class's loader.
        dest.writeParcelable(data, flags)
    }
}
