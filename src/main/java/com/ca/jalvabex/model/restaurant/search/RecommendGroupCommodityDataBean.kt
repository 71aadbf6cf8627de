/*
 * Holds one recommended group-buy commodity's display strings, such as prices, title, links and
 * ids, as a Parcelable. The parcel constructor reads back all fifteen constructor properties by
 * position, in the same order writeToParcel writes them, so adding, removing or reordering a
 * property requires changing both lists the same way. RecommendDiversionProductData writes its own
 * presence flag and then calls this class's writeToParcel and CREATOR directly. recommendTraceId
 * lives outside the constructor, so it is reset to null after a round trip through a Parcel.
 */
package com.ca.jalvabex.model.restaurant.search

import android.os.Parcel
import android.os.Parcelable

data class RecommendGroupCommodityDataBean(
    val merchantDetailLink: String?,
    val title: String?,
    val salesVolumeContent: String?,
    val currencySymbol: String?,
    val originalPrice: String?,
    val discountDegree: String?,
    val salePrice: String?,
    val fixedResourceFlagContent: String?,
    val rTraceId: String?,
    val coverImage: String?,
    val productTypeContent: String?,
    val merchantDistance: String?,
    val homeListLink: String?,
    val productId: String?,
    val merchantId: String?
) :
    Parcelable {
    /*
    *trace ID: 生活提权推荐列表, 不写入 Parcel
    * */
    var recommendTraceId : String? = null

    /**
     * The nth readString fills the nth constructor parameter, and a string written as null reads
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {

    }

    /**
     * No header or per-field flags are written, since writeString encodes null values itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(merchantDetailLink)
        parcel.writeString(title)
        parcel.writeString(salesVolumeContent)
        parcel.writeString(currencySymbol)
        parcel.writeString(originalPrice)
        parcel.writeString(discountDegree)
        parcel.writeString(salePrice)
        parcel.writeString(fixedResourceFlagContent)
        // rTraceId is the trace id that survives parcelling; recommendTraceId is a separate
        // property.
        parcel.writeString(rTraceId)
        parcel.writeString(coverImage)
        parcel.writeString(productTypeContent)
        parcel.writeString(merchantDistance)
        parcel.writeString(homeListLink)
        parcel.writeString(productId)
        parcel.writeString(merchantId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommendGroupCommodityDataBean> {
        /**
         * Reading starts directly at merchantDetailLink, because the caller has already consumed
         * any presence flag before this is called.
         */
        override fun createFromParcel(parcel: Parcel): RecommendGroupCommodityDataBean {
            return RecommendGroupCommodityDataBean(parcel)
        }

        override fun newArray(size: Int): Array<RecommendGroupCommodityDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
