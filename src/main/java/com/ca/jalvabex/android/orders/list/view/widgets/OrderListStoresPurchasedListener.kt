/*
 * Callbacks for a purchased stores section: open one restaurant's details, or open the full
 * purchased stores list.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

import com.ca.jalvabex.model.order.list.OrderListStorePurchasedModel

interface OrderListStoresPurchasedListener {
    fun goToRestaurantDetailActivity(data: OrderListStorePurchasedModel)
    fun goToStoresPurchasedActivity()
}
