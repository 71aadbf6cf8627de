/*
 * Carries one entry of the search suggestion list, whose kind is given by klass, and moves it
 * between components as a Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order. The nullable Int and the SuggestShopData are each preceded by a 1/0
 * presence flag, while suggestGoods goes through writeParcelable, which records its class.
 * spannableString is not in the constructor and is never written, so a copy rebuilt from a Parcel
 * has it null until it is set again.
 */
package com.ca.jalvabex.customer.app.restaurantssearch.model

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString

import com.ca.jalvabex.model.restaurant.search.RestaurantSuggestGoodsBean

class SearchAssociativeData(
    // 返回广告点击跳转信息
    var appLink: String?,
    // 广告label
    val linkDesc: String?,
    // app端广告页的icon
    val iconUrl: String?,
    /**
     * 关联词中关键字部分的字体风格
     * 1:加粗
     * 其他：不加粗
     */
    val textStyle: Int?,
    val rTraceId: String?,
    val id: String?,
    // 0:广告 1:店铺 2:商品 3关联词 4历史搜索词
    var klass: String?,
    val displayName: String?,
    // 用户历史搜索词
    val historyKeyword: String?,
    // 搜索结果个数
    val resultTotal: String?,
    /**
     * 当【类型】为搜索关联词时有值，同时显示为*家店
     */
    val suggestShop: SuggestShopData?,
    /**
     * 当【类型】为关联商品时有值，同时显示为*个商品
     */
    val suggestGoods: RestaurantSuggestGoodsBean?
) : Parcelable {
    /**
     * 关联词SpannableString对象
     */
    var spannableString: SpannableString? = null

    companion object CREATOR : Parcelable.Creator<SearchAssociativeData> {
        override fun createFromParcel(parcel: Parcel): SearchAssociativeData {
            return SearchAssociativeData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) SuggestShopData.createFromParcel(parcel) else null,
                parcel.readParcelable(SearchAssociativeData::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<SearchAssociativeData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(appLink)
        dest.writeString(linkDesc)
        dest.writeString(iconUrl)
        // The flag lets the reader tell null from a real 0: null writes just 0, while a value of 0
        // writes 1,0.
        if (textStyle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(textStyle)
        }
        dest.writeString(rTraceId)
        dest.writeString(id)
        dest.writeString(klass)
        dest.writeString(displayName)
        dest.writeString(historyKeyword)
        dest.writeString(resultTotal)
        if (suggestShop == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline with no class name, so the reader has to call
            // SuggestShopData.createFromParcel directly rather than readParcelable.
            suggestShop.writeToParcel(dest, flags)
        }
        dest.writeParcelable(suggestGoods, flags)
    }
}
