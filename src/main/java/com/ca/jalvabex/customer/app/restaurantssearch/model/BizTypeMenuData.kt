/*
 * Holds one business-type menu tab from search results and carries it between Android components
 * as a Parcelable. The type-specific getters read the nested SearchResultBusinessInfo, check its
 * type code and payload class, and return the payload only when both match. Otherwise they return
 * null, so a caller can try each getter to find out which kind of result the tab holds.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same order with the
 * same presence flags, or every later field is read from the wrong place.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.p_restaurant.common.model.ChSearchResultRestaurantListBean
import com.ca.jalvabex.customer.app.restaurants.model.InformationListBean
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo
import com.google.gson.annotations.SerializedName

open class BizTypeMenuData(
        var tabName: String?,
        @SerializedName(value = "businessType")
        var bizType: Int? = 1,
        @SerializedName(value = "bubble")
        var tagName: String?,
        var subs: List<BizTypeSubData?>?,
        var isSelected: Boolean?,
        val data: SearchResultBusinessInfo?,
) : Parcelable {

    /**
     *  1 - 点外卖
     *  3 - 团购
     *  5 - 本地生活
     */
    val chTakeOutResultData: ChSearchResultRestaurantListBean? get() {
        // Returns the payload only when type is 1 and it is a ChSearchResultRestaurantListBean.
        // foreign is not checked here, so telling it apart from enTakeOutResultData depends on the
        // payload's class.
        val businessInfo = data
        if (businessInfo?.type != null && businessInfo?.type == 1) {
            val data = businessInfo?.data
            if (data is ChSearchResultRestaurantListBean) {
                return data
            }
        }
        return null
    }

    /**
     * A null bizType falls back to 1, the same value the constructor uses by default.
     */
    val bizType_2: Int get() {
        return bizType ?: 1
    }

    /**
     *  1 - 点外卖
     *  3 - 团购
     *  5 - 本地生活
     */
    fun getLocalLifeResultData(): SearchResultAdvertisementData? {
        // Type 5 combined with a SearchResultAdvertisementData payload is the only case that
        // returns non-null.
        val businessInfo = data
        if (businessInfo?.type != null && businessInfo?.type == 5) {
            val data = businessInfo?.data
            if (data is SearchResultAdvertisementData) {
                return data
            }
        }
        return null
    }

    /**
     *  1 - 点外卖
     *  3 - 团购
     *  5 - 本地生活
     */
    val enTakeOutResultData: InformationListBean? get() {
        // Needs type 1, foreign == true and an InformationListBean payload. If foreign is null or
        // false, this returns null.
        val businessInfo = data
        if (businessInfo?.type != null
                && businessInfo?.type == 1
                && businessInfo?.foreign == true
        ) {
            val data = businessInfo?.data
            if (data is InformationListBean) {
                return data
            }
        }
        return null
    }

    /**
     *  1 - 点外卖
     *  3 - 团购
     *  5 - 本地生活
     */
    fun getDineInGroupResultData(): NewDineInSearchData? {
        // Type 3 combined with a NewDineInSearchData payload is the only case that returns
        // non-null.
        val businessInfo = data
        if (businessInfo?.type !=null && businessInfo?.type == 3) {
            val dineInSearch = businessInfo?.data
            if (dineInSearch is NewDineInSearchData) {
                return dineInSearch
            }
        }
        return null
    }


    override fun describeContents(): Int {
        return  0
    }

    /**
     * Writes in this order: tabName, then a flag and bizType, tagName, a flag, size and the subs,
     * a flag and isSelected as 1/0, and last a flag and data. A flag of 0 means null and nothing
     * follows it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tabName)
        if (bizType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bizType!!)
        }
        parcel.writeString(tagName)
        if (subs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(subs!!.size)
            for (tmp in subs!!) {
                // writeParcelable also records the class of each element, so readParcelable can
                // rebuild it, and null elements come back as null.
                parcel.writeParcelable(tmp, flags)
            }
        }
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected!!) 1 else 0)
        }
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // data is written inline with no class name, so the reader must call
            // SearchResultBusinessInfo.CREATOR directly.
            data.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<BizTypeMenuData> {
        override fun createFromParcel(parcel: Parcel): BizTypeMenuData {
            val tabName = parcel.readString()
            // The presence flag is read first. For example, bizType 3 is stored as 1 then 3, so
            // the flag 1 leads to reading 3, while a single 0 gives null.
            var bizType: Int? = parcel.readInt()
            bizType = if (bizType == 0) {
                null
            } else {
                parcel.readInt()
            }
            val tagName = parcel.readString()
            var subs: MutableList<BizTypeSubData?>? = null
            var len = parcel.readInt()
            if (len != 0) {
                len = parcel.readInt()
                subs = ArrayList(len)
                for (i in 0 until len)
                    // The loader is used to resolve the BizTypeSubData creator from the class name
                    // stored by writeParcelable.
                    subs.add(parcel.readParcelable(BizTypeMenuData::class.java.classLoader))
            }

            var isSelected: Boolean? = null
            var have = parcel.readInt() != 0
            if (have) {
                // The stored 1/0 is turned back into true/false. If the flag was 0, isSelected
                // stays null.
                isSelected = parcel.readInt() != 0
            }

            var data: SearchResultBusinessInfo? = null
            have = parcel.readInt() != 0
            if (have) {
                data = SearchResultBusinessInfo.CREATOR.createFromParcel(parcel)
            }

            return BizTypeMenuData(
                    tabName,
                    bizType,
                    tagName,
                    subs,
                    isSelected,
                    data
            )
        }

        override fun newArray(size: Int): Array<BizTypeMenuData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BizTypeMenuData> = Creator()
    }

}
