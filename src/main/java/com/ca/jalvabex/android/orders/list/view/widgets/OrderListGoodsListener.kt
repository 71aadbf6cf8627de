/*
 * A callback pair for a tap and a long press on an order's goods.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

interface OrderListGoodsListener {

    fun onItemClick()

    fun onLongClick()
}
