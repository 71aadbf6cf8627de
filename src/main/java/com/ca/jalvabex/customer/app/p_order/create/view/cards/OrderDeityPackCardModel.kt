/*
 * Bundles a pack card's selected coupon entity, its pack model and the shipping type it belongs
 * to.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.coupon.DeityPackModel
import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity

data class OrderDeityPackCardModel(
    val selectedCouponEntity: PreOrderCouponInfoEntity?,
    val deityPackModel: DeityPackModel?,
    val shippingType: Int
)
