/*
 * A listener for the exchange button in the coupon exchange dialog, receiving the chosen goods and
 * the coupon ID.
 */
package com.ca.jalvabex.customer.app.p_restaurant.detail.dialog

import com.ca.jalvabex.customer.app.restaurantdetail.module.GoodsDetailsBean

/**
 * 兑换优惠券的Dialog点击兑换按钮的监听事件
 */
interface RestaurantCouponExchangeGoodsListener {
    fun onExchangeClick(goodBean: GoodsDetailsBean, couponId: String)
}
