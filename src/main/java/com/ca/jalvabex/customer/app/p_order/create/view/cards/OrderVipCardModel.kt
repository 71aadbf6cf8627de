/*
 * Holds the inputs for a VIP card: a shipping type, plus optional VIP data, a selected coupon and
 * a free-trial model named desc.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderVipData
import com.ca.jalvabex.model.order.create.OrderVipFreeTrialModel
import com.ca.jalvabex.model.order.create.PreOrderCouponInfoEntity

data class OrderVipCardModel(
    val shippingType: Int,
    val data: PreOrderVipData?,
    val selectedCouponEntity: PreOrderCouponInfoEntity?,
    val desc: OrderVipFreeTrialModel?
)
