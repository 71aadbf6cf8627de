/*
 * Holds the state of a restaurant's goods-activity detail page (tracking ids, restaurant and cart
 * ids, shipping type, mini cart, whether an order may be committed, activity image) and lets it
 * pass through an Android Parcel. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order. Nullable Int and Boolean fields are stored as a 0/1 presence flag,
 * followed by the value when present. build creates a default instance and lets the caller fill it
 * in a lambda.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBean

data class RestaurantGoodsActivityDetailPageModel(
    //用于埋点 RestaurantId
    var rTraceId: String? = null,
    //用于埋点 餐厅gCode
    var gTraceId: String? = null,
    var restaurantId: String? = null,
    var sn: String? = null,
    var bulkDeliveryId: String? = null,
    var shippingType: Int? = 1,
    // 购物车ID
    var cartId: String? = null,
    var miniShopCartBean: MiniShopCartBean? = null,
    // 是否 可以提交订单
    var couldCommitOrder: Boolean? = true,
    var disableCommitOrderMessage: String? = null,
    var groupSn: String? = null,
    var restaurantState: Int? = null,
    var activityId: String? = null,
    var activityImageUrl: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestaurantGoodsActivityDetailPageModel> = Creator()

        /**
         * Defaults apply before the block runs, so shippingType starts at 1 and couldCommitOrder
         * at true unless the block changes them.
         */
        fun build(block: (RestaurantGoodsActivityDetailPageModel) -> Unit): RestaurantGoodsActivityDetailPageModel {
            return RestaurantGoodsActivityDetailPageModel().also { block(it) }
        }
    }

    class Creator : Parcelable.Creator<RestaurantGoodsActivityDetailPageModel> {
        override fun createFromParcel(parcel: Parcel): RestaurantGoodsActivityDetailPageModel {
            // Arguments are read in exactly the order writeToParcel writes them, so adding or
            // moving a field means changing both places. For couldCommitOrder, reading flag 1 then
            // 0 yields false.
            return RestaurantGoodsActivityDetailPageModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readParcelable(RestaurantGoodsActivityDetailPageModel::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RestaurantGoodsActivityDetailPageModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rTraceId)
        dest.writeString(gTraceId)
        dest.writeString(restaurantId)
        dest.writeString(sn)
        dest.writeString(bulkDeliveryId)
        // Null is written as a single 0. A value of 3 is written as 1 then 3, which
        // createFromParcel reads back as 3.
        if (shippingType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shippingType!!)
        }
        dest.writeString(cartId)
        dest.writeParcelable(miniShopCartBean, flags)
        if (couldCommitOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (couldCommitOrder!!) 1 else 0)
        }
        dest.writeString(disableCommitOrderMessage)
        dest.writeString(groupSn)
        if (restaurantState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(restaurantState!!)
        }
        dest.writeString(activityId)
        dest.writeString(activityImageUrl)
    }

    /**
     * Returning 0 flags no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
