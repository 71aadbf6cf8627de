/*
 * Holds one horizontal home-page section (titles, activity id, type, more flag and goods) and
 * moves it across an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle fields
 * in the same order: four strings, then a presence int plus a value for isMore, then a presence
 * int, a count and each goods item for goodsList. Each nullable non-string field gets a leading 0
 * or 1, so a null value survives the round trip.
 */
package com.ca.jalvabex.customer.app.market.home.model

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

class MarketRestHomeHorizontalBean (
    val title: String?,
    val subTitle: String?,
    val activityId: String?,
    val type: String?,
    val isMore: Boolean?,
    val goodsList: List<GoodsDetailsBean>?
) : Parcelable {

    /**
     * Not written to the parcel, so a restored instance starts with an empty list.
     */
    var goodsTypeList: MutableList<MarketRestStaggeredGoodsTypeBean> = mutableListOf()

    fun hasMore(): Boolean {
        // A null flag counts as no more.
        return isMore ?: false
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(activityId)
        parcel.writeString(type)
        // Example: isMore = true writes 1 then 1, while null writes only 0, and the reader then
        // skips the second int.
        if (isMore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isMore) 1 else 0)
        }
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many parcelables follow.
            parcel.writeInt(goodsList.size)
            goodsList.forEach { goodsDetailsBean ->
                parcel.writeParcelable(goodsDetailsBean, flags)
            }
        }
    }

    companion object {

        /**
         * Parcelable generator
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarketRestHomeHorizontalBean> = object : Parcelable.Creator<MarketRestHomeHorizontalBean> {
            override fun createFromParcel(source: Parcel): MarketRestHomeHorizontalBean {
                val title = source.readString()
                val subTitle = source.readString()
                val activityId = source.readString()
                val type = source.readString()
                val isMore = if (source.readInt() == 0) null else source.readInt() != 0
                var goodsList: MutableList<GoodsDetailsBean>? = null
                if (source.readInt() != 0) {
                    val size = source.readInt()
                    goodsList = mutableListOf<GoodsDetailsBean>().apply {
                        for (i in 0 until size) {
                            source.readParcelable<GoodsDetailsBean>(
                                MarketRestHomeHorizontalBean::class.java.classLoader
                            )?.let {
                                // Items that read back as null are dropped, so the restored list
                                // can be shorter than the written count.
                                add(it)
                            }
                        }
                    }
                }
                return MarketRestHomeHorizontalBean(title, subTitle, activityId, type, isMore, goodsList)
            }

            override fun newArray(size: Int): Array<MarketRestHomeHorizontalBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
