/*
 * Pairs an order-info card bean with its shipping type, which decides the row types kept visible
 * on fold: ORDER_SN for type 0, none otherwise.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import com.ca.jalvabex.model.order.detail.OrderDetailInfoType
import com.ca.jalvabex.model.order.detail.OrderDetailOrderInfoCardBean

data class OrderDetailCardInfoData(
    private val shippingType: Int,
    val data: OrderDetailOrderInfoCardBean?,
) {
    /**
     * 需要一直显示的scene列表 (shippingType 为 0 时显示 ORDER_SN)
     */
    val alwaysShowTypeList = if (shippingType == 0) listOf(OrderDetailInfoType.ORDER_SN.type) else emptyList()
}
