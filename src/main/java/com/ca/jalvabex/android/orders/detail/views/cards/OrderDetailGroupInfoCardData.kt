/*
 * Holds the shipping type and the optional order and delivery beans for the group card, and
 * derives a title that falls back to an empty string plus the order's take number.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import com.ca.jalvabex.model.order.detail.OrderDetailDeliveryInfoCardBean
import com.ca.jalvabex.model.order.detail.OrderDetailOrderInfoCardBean

data class OrderDetailGroupInfoCardData(
    val shippingType: Int,
    val orderInfo: OrderDetailOrderInfoCardBean?,
    val deliveryInfo: OrderDetailDeliveryInfoCardBean?,
) {
    val title get() = orderInfo?.title ?: ""
    private val _orderTakeNum = orderInfo?.takeNumber
    val orderTakeNum get() = _orderTakeNum
}
