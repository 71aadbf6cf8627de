/*
 * Callback for a tap on a purchased-restaurant row, given that row's item.
 */
package com.ca.jalvabex.android.orders.list.view.adapter

import com.ca.jalvabex.model.order.list.OrderListStorePurchasedModel

/**
 * @Description 搜索订单的已购餐厅列表点击监听
 */
interface OrderListStorePurchasedListener {
    fun onItemClick(data: OrderListStorePurchasedModel)
}
