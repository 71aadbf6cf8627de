/*
 * Holds the state a market goods-list page needs (restaurant info, goods id, shipping type,
 * category list, session and category ids, a just-watched flag and a flash-sale end time) and
 * passes it between Android components as a hand-written Parcelable. Instances come from the
 * primary constructor, from the chaining Builder, or from buildModel with a builder lambda.
 * writeToParcel and CREATOR.createFromParcel must touch the same fields in the same order, and
 * each nullable non-string field is preceded by an int marker (0 absent, 1 present). Changing one
 * side without the other shifts every later read.
 */
package com.ca.jalvabex.customer.app.market.classify.module

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.model.restaurant.market.SubMarketRestCategoryItem
import kotlinx.parcelize.parcelableCreator

/**
 * flashSaleEndTime is the only parameter without a default, so callers of this constructor must
 * always pass it, even as null.
 */
data class MarketGoodsListPageModel constructor(
    var restaurantInfo: RestaurantInfoGoodsListModel? = null,
    var goodId: String? = null,
    var shippingType: Int = 1,
    var marketRestCategoryList: List<SubMarketRestCategoryItem>? = null,
    var sessionId: String? = null,
    var categoryId: String? = null,
    var isJustWatched: Boolean? = false,
    val flashSaleEndTime: Long?
) : Parcelable {

    /**
     * Copies the builder's fields in declaration order, so the builder's defaults (shippingType 1,
     * isJustWatched false, flashSaleEndTime null) carry over.
     */
    constructor(builder: Builder) : this(
        builder.restaurantInfo,
        builder.goodId,
        builder.shippingType,
        builder.marketRestCategoryList,
        builder.sessionId,
        builder.categoryId,
        builder.isJustWatched,
        builder.flashSaleEndTime
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (restaurantInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline through the object's own writeToParcel, not writeParcelable, so no
            // class name is stored and the reader must call the matching creator directly.
            restaurantInfo!!.writeToParcel(dest, flags)
        }
        dest.writeString(goodId)
        dest.writeInt(shippingType)
        if (marketRestCategoryList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A list of two items is written as 1, 2, item, item; an empty list is 1, 0, which the
            // reader keeps distinct from null (a single 0).
            dest.writeInt(marketRestCategoryList!!.size)
            for (item in marketRestCategoryList!!) {
                // writeParcelable stores each item's class name, which is why the reader uses
                // readParcelable with a class loader here.
                dest.writeParcelable(item, flags)
            }
        }
        dest.writeString(sessionId)
        dest.writeString(categoryId)
        if (isJustWatched == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean? takes two ints: null is 0, true is 1 then 1, false is 1 then 0.
            dest.writeInt(if (isJustWatched!!) 1 else 0)
        }
        if (flashSaleEndTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(flashSaleEndTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Builder {
        @JvmSynthetic fun setShippingType(shippingType: Int) = apply { this.shippingType = shippingType }
        @JvmSynthetic fun setJustWatched(isJustWatched: Boolean?) = apply { this.isJustWatched = isJustWatched }
        var restaurantInfo: RestaurantInfoGoodsListModel? = null

        @JvmSynthetic fun setRestaurantInfo(restaurantInfo: RestaurantInfoGoodsListModel?) = apply { this.restaurantInfo = restaurantInfo }
        var goodId: String? = null
        @JvmSynthetic fun setGoodId(goodId: String?) = apply { this.goodId = goodId }
        var shippingType: Int = 1
        var marketRestCategoryList: List<SubMarketRestCategoryItem>? = null
        @JvmSynthetic fun setMarketRestCategoryList(marketRestCategoryList: List<SubMarketRestCategoryItem>?) = apply { this.marketRestCategoryList = marketRestCategoryList }
        var sessionId: String? = null
        @JvmSynthetic fun setSessionId(sessionId: String?) = apply { this.sessionId = sessionId }
        var categoryId: String? = null
        @JvmSynthetic fun setCategoryId(categoryId: String?) = apply { this.categoryId = categoryId }
        var isJustWatched: Boolean? = false
        var flashSaleEndTime: Long? = null
        @JvmSynthetic fun setFlashSaleEndTime(flashSaleEndTime: Long?) = apply { this.flashSaleEndTime = flashSaleEndTime }

        fun build(): MarketGoodsListPageModel {
            return MarketGoodsListPageModel(this)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MarketGoodsListPageModel> = object : Parcelable.Creator<MarketGoodsListPageModel> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): MarketGoodsListPageModel {
                val restaurantInfo = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Mirrors the inline write by using the creator that parcelableCreator
                    // supplies for RestaurantInfoGoodsListModel.
                    parcelableCreator<RestaurantInfoGoodsListModel>().createFromParcel(parcel)
                }
                val goodId = parcel.readString()
                val shippingType = parcel.readInt()
                // Elements are typed nullable because readParcelable returns a nullable value; the
                // unchecked cast when constructing the model is why the method suppresses the
                // warning.
                val marketRestCategoryList: ArrayList<SubMarketRestCategoryItem?>?
                if (parcel.readInt() == 0) {
                    marketRestCategoryList = null
                } else {
                    // The size is read only when the marker is 1, matching the writer's order.
                    val size = parcel.readInt()
                    marketRestCategoryList = ArrayList(size)
                    for (i in 0 until size) {
                        marketRestCategoryList.add(
                            parcel.readParcelable(MarketGoodsListPageModel::class.java.classLoader)
                        )
                    }
                }
                val sessionId = parcel.readString()
                val categoryId = parcel.readString()
                // The second int is read only after a nonzero marker, so a null flag consumes one
                // int and a set flag consumes two.
                val isJustWatched = if (parcel.readInt() == 0) null else parcel.readInt() != 0
                val flashSaleEndTime = if (parcel.readInt() != 0) parcel.readLong() else null
                return MarketGoodsListPageModel(
                    restaurantInfo,
                    goodId,
                    shippingType,
                    marketRestCategoryList as List<SubMarketRestCategoryItem>?,
                    sessionId,
                    categoryId,
                    isJustWatched,
                    flashSaleEndTime
                )
            }

            override fun newArray(size: Int): Array<MarketGoodsListPageModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * For example, buildModel { setGoodId("7"); shippingType = 2 } runs the block on a fresh
         * Builder and then builds, leaving all other fields at their defaults.
         */
        fun buildModel(block: Builder.() -> Unit): MarketGoodsListPageModel {
            return Builder().apply(block).build()
        }
    }
}
