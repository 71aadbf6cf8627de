/*
 * Callbacks the order VIP card raises for pay-type switching, selecting or cancelling with request
 * params, and coupon activation.
 */
package com.ca.jalvabex.customer.app.p_vip.order.widget

import com.ca.jalvabex.customer.app.order.model.OrderCouponInfoEntity

/**
 * description VIP Card 交互事件
 */
interface OrderVipCardClickListener {
    fun onSwitchPayTypeClick()

    fun onVipCardSelected(requestParams: VipRequestParams)

    fun onVipCardCanceled(requestParams: VipRequestParams)

    fun onVipCouponIsActivate(coupon: OrderCouponInfoEntity)
}
