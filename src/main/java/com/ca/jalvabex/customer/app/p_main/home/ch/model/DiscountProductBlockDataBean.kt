/*
 * Models a discount-product block (texts, background, skin code, a "more" entry and a list of
 * goods) and carries it between Android components by writing it to a Parcel by hand. Each Parcel
 * constructor must read values in exactly the order its writeToParcel writes them. Nullable Ints,
 * the goods list and nested beans are each preceded by a 0/1 presence flag. GoodsListBean and
 * RestaurantInfoBean follow the same scheme and are written inline by their parent. Two computed
 * properties give a null-free goods list and a view tag chosen from the skin code.
 */
package com.ca.jalvabex.customer.app.p_main.home.ch.model

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.model.common.RestaurantType
import com.ca.jalvabex.model.restaurant.detail.MoreEntity

data class DiscountProductBlockDataBean(
    val title: String? = null,
    val subTitle: String? = null,
    val bgUrl: String? = null,
    val skinCode: String? = null,
    val more: MoreEntity? = null,
    val goodsList: List<GoodsListBean?>? = null
) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them; reordering either side shifts
     * every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(DiscountProductBlockDataBean::class.java.classLoader),
        if (parcel.readInt() == 0) null else {
            // The element count is read only after a presence flag of 1. For example, the list [a,
            // null] is written as 1, 2, 1, <a's fields>, 0.
            val count = parcel.readInt()
            val list = ArrayList<GoodsListBean?>(count)
            for (i in 0 until count) {
                // Each element has its own flag, so null entries in the list survive the round
                // trip.
                list.add(
                    if (parcel.readInt() == 0) null else GoodsListBean.createFromParcel(
                        parcel
                    )
                )
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(bgUrl)
        parcel.writeString(skinCode)
        parcel.writeParcelable(more, flags)
        if (goodsList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes first so the reader knows how many element slots follow.
            parcel.writeInt(goodsList.size)
            for (goodsListBean in goodsList) {
                if (goodsListBean == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    // The goods bean is written inline without a class name, so the reader must
                    // call GoodsListBean.createFromParcel directly rather than readParcelable.
                    goodsListBean.writeToParcel(parcel, flags)
                }
            }
        }

    }

    /**
     * Returns 0 because none of these fields is a file descriptor.
     */
    override fun describeContents() = 0

    data class GoodsListBean(
        val photo: String? = null,
        val name: String? = null,
        val goodOffStr: String? = null,
        val recommendedDesc: String? = null,
        val currency: String? = null,
        val price: String? = null,
        val dashPrice: String? = null,
        val rTraceId: String? = null,
        val gTraceId: String? = null,
        val goodsId: String? = null,
        val appLink: String? = null,
        val storeType: Int? = null,
        val restaurantInfo: RestaurantInfoBean? = null
    ) : Parcelable {
        /**
         * Reads eleven strings, then the flagged storeType, then the flagged restaurantInfo,
         * mirroring writeToParcel below.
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
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else RestaurantInfoBean.createFromParcel(parcel)
        ) {
        }

        // True when the store type is the fresh (supermarket) type
        val isSuperMarket: Boolean
            get() {
                // A null storeType never equals the FRESH value, so the result is false when the
                // type is absent.
                return storeType == RestaurantType.FRESH.value
            }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(photo)
            parcel.writeString(name)
            parcel.writeString(goodOffStr)
            parcel.writeString(recommendedDesc)
            parcel.writeString(currency)
            parcel.writeString(price)
            parcel.writeString(dashPrice)
            parcel.writeString(rTraceId)
            parcel.writeString(gTraceId)
            parcel.writeString(goodsId)
            parcel.writeString(appLink)
            // A flag is used because writeInt cannot carry null. Writing 0 alone would not tell
            // null apart from a real storeType of 0.
            if (storeType == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(storeType)
            }
            // The nested restaurant info is written inline after its flag. The constructor reads
            // it back through RestaurantInfoBean.createFromParcel.
            if (restaurantInfo == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                restaurantInfo.writeToParcel(parcel, flags)
            }

        }

        override fun describeContents() = 0

        data class RestaurantInfoBean(
            val shippingType: String? = null,
            val restaurantId: String? = null,
            val groupConfigSn: String? = null
        ) : Parcelable {
            /**
             * Reads the three strings in the order writeToParcel writes them, with no flags
             * because readString can itself return null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            ) {
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(shippingType)
                parcel.writeString(restaurantId)
                parcel.writeString(groupConfigSn)
            }

            override fun describeContents()= 0

            /**
             * The Parcelable framework looks up this CREATOR to rebuild instances and typed
             * arrays.
             */
            companion object CREATOR : Parcelable.Creator<RestaurantInfoBean> {
                override fun createFromParcel(parcel: Parcel)= RestaurantInfoBean(parcel)

                override fun newArray(size: Int): Array<RestaurantInfoBean?> = arrayOfNulls(size)

            }
        }

        companion object CREATOR : Parcelable.Creator<GoodsListBean> {
            override fun createFromParcel(parcel: Parcel): GoodsListBean {
                return GoodsListBean(parcel)
            }

            override fun newArray(size: Int): Array<GoodsListBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Non-null entries of goodsList, or an empty list
    val goodsList1: List<GoodsListBean>
        get() {
            // Drops null entries and returns a fresh empty list when goodsList is null. For
            // example, [a, null, b] gives [a, b].
            return goodsList?.filterNotNull() ?: ArrayList()
        }

    val recommendViewTag: RecommendViewTag
        get() {
            // PINK_SKIN maps to RED and YELLOW_SKIN maps to YELLOW. Any other code, including a
            // null skinCode, falls back to RED.
            return when (skinCode) {
                SkinType.PINK_SKIN.type -> {
                    RecommendViewTag.RED
                }
                SkinType.YELLOW_SKIN.type -> {
                    RecommendViewTag.YELLOW
                }
                else -> {
                    RecommendViewTag.RED
                }
            }
        }

    /**
     * This is the entry point used to rebuild a whole block from a Parcel or to allocate an array
     * of blocks.
     */
    companion object CREATOR : Parcelable.Creator<DiscountProductBlockDataBean> {
        override fun createFromParcel(parcel: Parcel): DiscountProductBlockDataBean {
            return DiscountProductBlockDataBean(parcel)
        }

        override fun newArray(size: Int): Array<DiscountProductBlockDataBean?> {
            return arrayOfNulls(size)
        }
    }
}
