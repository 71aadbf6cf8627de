/*
 * Callbacks for taps and long presses on purchased-goods rows.
 */
package com.ca.jalvabex.android.orders.list.view.adapter

/**
 * @Description 搜索订单的已购商品列表监听
 */
interface OrderListHistoryGoodsListener {
    fun onItemClick()
    fun onLongClick()
}
