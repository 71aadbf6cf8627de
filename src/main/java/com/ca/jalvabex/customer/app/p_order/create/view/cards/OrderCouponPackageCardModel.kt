/*
 * Bundles a pre-order coupons package with the selected coupon, restaurant id and shipping type as
 * one immutable value.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity
import com.ca.jalvabex.model.order.create.PreOrderCouponsPackageEntity

data class OrderCouponPackageCardModel(
    val selectedCouponEntity: PreOrderCouponInfoEntity?,
    val data: PreOrderCouponsPackageEntity?,
    val restaurantId: String?,
    val shippingType: Int,
)
