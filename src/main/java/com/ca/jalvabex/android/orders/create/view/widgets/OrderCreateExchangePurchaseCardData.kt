/*
 * Pairs a shipping type code with the exchange-purchase model for it, which may be null.
 */
package com.ca.jalvabex.android.orders.create.view.widgets

import com.ca.jalvabex.model.order.create.OrderCreateExchangePurchaseModel

data class OrderCreateExchangePurchaseCardData(
    val shippingType: Int,
    val data: OrderCreateExchangePurchaseModel?,
)
