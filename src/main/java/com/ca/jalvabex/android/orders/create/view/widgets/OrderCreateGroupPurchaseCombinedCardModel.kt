/*
 * Pairs a shipping type code with the group-purchase combined order for it, which may be null.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import com.ca.jalvabex.model.order.create.OrderCreateGroupPurchaseCombinedOrderModel

data class OrderCreateGroupPurchaseCombinedCardModel(
    val shippingType: Int,
    val data: OrderCreateGroupPurchaseCombinedOrderModel?,
)
