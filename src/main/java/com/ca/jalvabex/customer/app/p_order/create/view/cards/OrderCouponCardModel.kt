package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity

/**
 * 优惠卡片的呈现
 * @param data 预订单优惠的信息
 * @param isShowCouponCode 控制是否显示 coupon code
 */
data class OrderCouponCardModel(
    val shippingType: Int,
    val data: PreOrderCouponInfoEntity?,
    val isShowCouponCode: Boolean,
)
