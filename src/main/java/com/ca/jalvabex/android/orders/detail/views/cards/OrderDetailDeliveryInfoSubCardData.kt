/*
 * Pairs a delivery-info bean with its shipping type and derives the row types that
 * OrderDetailDeliveryInfoCard keeps when folding.
 */
package com.ca.jalvabex.android.orders.detail.views.cards

import com.ca.jalvabex.model.order.detail.OrderDetailDeliveryInfoCardBean
import com.ca.jalvabex.model.order.detail.OrderDetailDeliveryInfoType

/**
 * copy() reruns the constructor, so alwaysShowTypeList follows a changed shippingType.
 */
data class OrderDetailDeliveryInfoSubCardData(
    val shippingType: Int,
    val data: OrderDetailDeliveryInfoCardBean?,
) {
    /**
     * 需要一直显示的scene列表
     * 如果是自取订单，都不显示(pick up addr也不显示)
     * 其余的delivery type，显示ADDRESS
     */
    val alwaysShowTypeList =
        if (shippingType == 0) emptyList() else listOf(OrderDetailDeliveryInfoType.ADDRESS.type)
}
