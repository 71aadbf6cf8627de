/*
 * Holds one page of search-result advertisement data and flattens it to a Parcel. A nullable
 * Boolean is written as a 1/0 presence flag followed by 1/0 for the value. The product list is
 * written as a flag, a count and each SearchResultProductData inline, and publicityInfo as a flag
 * and an inline body. createFromParcel reads the same sequence back, so the two methods must
 * change together.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.restaurant.search.RecommendLocalLifeDrainageCardDataBean
import com.ca.jalvabex.model.restaurant.search.SearchResultBaseInfo

data class SearchResultAdvertisementData(
    //是否有下一页 true:有下一页 false:无下一页
    var hasNext: Boolean?,
    //true: 控制结果页上半部展示广告列表，下半部展示预推荐商家列表
    //false：展示搜索结果商家列表
    val showRecommendList: Boolean?,
    ///出现在搜索结果页右上角
    var sessionId: String?,
    val poiItemList: List<SearchResultProductData>?,
    //本地生活引流广告相关信息
    val publicityInfo: RecommendLocalLifeDrainageCardDataBean? = null
) : SearchResultBaseInfo(), Parcelable {
    companion object CREATOR : Parcelable.Creator<SearchResultAdvertisementData> {
        override fun createFromParcel(parcel: Parcel): SearchResultAdvertisementData {
            return SearchResultAdvertisementData(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.run {
                    // Flag 0 gives null; otherwise the next int is the count and that many items
                    // are read inline. An empty list, stored as 1,0, comes back as an empty
                    // ArrayList, not null.
                    if (0 == readInt()) {
                        null
                    } else {
                        ArrayList<SearchResultProductData>().apply {
                            repeat(readInt()) {
                                add(SearchResultProductData.createFromParcel(parcel))
                            }
                        }
                    }
                },
                if (parcel.readInt() != 0) RecommendLocalLifeDrainageCardDataBean.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<SearchResultAdvertisementData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        hasNext?.let {
            dest.writeInt(1)
            // hasNext is a var, so the compiler does not smart-cast it inside let, and it is cast
            // explicitly.
            dest.writeInt(if (hasNext as Boolean) 1 else 0)
        } ?: dest.writeInt(0)
        //写入带返回结果为0和1的boolean值
        showRecommendList?.let {
            dest.writeInt(1)
            dest.writeInt(if (showRecommendList as Boolean) 1 else 0)
        } ?: dest.writeInt(0)
        dest.writeString(sessionId)
        poiItemList?.let {
            dest.writeInt(1)
            // The count must precede the items so that the reader's repeat knows how many to read,
            // since the items carry no class names.
            dest.writeInt(it.size)
            it.forEach { data ->
                data.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
        publicityInfo?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
