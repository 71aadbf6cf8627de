/*
 * Discount text, arrow flag and tap-forwarded coupon for the bottom discount view.
 */
package com.ca.jalvabex.customer.app.order.customerview

import com.ca.jalvabex.customer.app.order.model.OrderCouponInfoEntity

data class CreateOrderBottomDiscountViewModel(
    val discountDesc: String?,
    val isShowArrowIcon: Boolean? = false,
    val coupon: OrderCouponInfoEntity?
)
