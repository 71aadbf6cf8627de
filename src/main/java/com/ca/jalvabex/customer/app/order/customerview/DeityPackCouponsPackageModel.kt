/*
 * Bundles the chosen order coupon, an optional pack model and a shipping type code into one value.
 */
package com.ca.jalvabex.customer.app.order.customerview

import com.ca.jalvabex.customer.app.order.model.OrderCouponInfoEntity
import com.ca.jalvabex.model.coupon.DeityPackModel

data class DeityPackCouponsPackageModel(
    val selectedCouponEntity: OrderCouponInfoEntity?,
    val deityPackModel: DeityPackModel?,
    val shippingType: Int
)
