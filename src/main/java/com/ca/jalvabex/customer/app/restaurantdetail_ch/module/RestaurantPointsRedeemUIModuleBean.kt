/*
 * Models one row of the points-redeem list as an Int type code plus a Parcelable payload, and
 * syncs goods rows with shop cart counts. The typed getters cast the payload with as?, so a getter
 * returns null when the payload is another class. The type code and payload are set independently,
 * and the class does not check that they agree.
 */
package com.ca.jalvabex.customer.app.restaurantdetail_ch.module

import android.os.Parcel
import android.os.Parcelable

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsRedeemCouponBean
import com.ca.jalvabex.model.restaurant.detail.RestaurantPointsRedeemTitleBean
import com.ca.jalvabex.customer.app.restaurantdetail.module.MiniShopCartBeanWrapper

class RestaurantPointsRedeemUIModuleBean(
    val type: Int, private val data: Parcelable?
) : Parcelable {
    companion object {
        const val TITLE_CODE = 0
        const val GOODS_CODE = 1
        const val COUPON_CODE = 2

        @JvmField
        val CREATOR = object : Parcelable.Creator<RestaurantPointsRedeemUIModuleBean> {
            override fun createFromParcel(parcel: Parcel): RestaurantPointsRedeemUIModuleBean {
                return RestaurantPointsRedeemUIModuleBean(parcel)
            }

            override fun newArray(size: Int): Array<RestaurantPointsRedeemUIModuleBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    val redeemGoods: GoodsDetailsBean?
        get() = data as? GoodsDetailsBean
    val redeemCoupon: RestaurantPointsRedeemCouponBean?
        get() = data as? RestaurantPointsRedeemCouponBean
    val title: RestaurantPointsRedeemTitleBean?
        get() = data as? RestaurantPointsRedeemTitleBean

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readParcelable<Parcelable>(RestaurantPointsRedeemUIModuleBean::class.java.classLoader)
    ) {

    }

    fun isTitleType(): Boolean {
        return type == TITLE_CODE
    }

    fun isGoodsType(): Boolean {
        return GOODS_CODE == type
    }

    fun isCouponType(): Boolean {
        return COUPON_CODE == type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // writeParcelable stores the payload's class name, so the constructor can read it back as
        // a plain Parcelable and still get the concrete type.
        parcel.writeParcelable(data, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}

/**
 * Sets each redeem goods' count to the total count of matching shop cart items.
 */
fun MutableList<RestaurantPointsRedeemUIModuleBean>?.updateGoodsWithShopCart(data: MiniShopCartBeanWrapper): MutableList<RestaurantPointsRedeemUIModuleBean>? {
    this ?: return this
    if (isNullOrEmpty()) return this
    var sum = 0
    val shopCart = data.miniShopCartBean
    for (item in this) {
        val goods = item.redeemGoods ?: continue
        // An empty or missing cart resets every goods row to 0 and clears its recommend data.
        // Otherwise only the count changes.
        if (shopCart.cardItems.isNullOrEmpty()) {
            goods.updateGoodsCount(0)
            goods.setRecommendGoodsData(null)
        } else {
            shopCart.cardItems.filterNotNull()
                .forEach { shopCartItem ->
                    if (goods.goodsId == shopCartItem.skuId) {
                        // Counts are summed over every cart item with the same skuId, so two cart
                        // lines of 2 and 3 for one goods give 5.
                        sum += shopCartItem.count
                    }
                }
            goods.updateGoodsCount(sum)
        }
        // The sum is reset per row so one goods row's total does not carry into the next.
        sum = 0
    }
    return this
}
