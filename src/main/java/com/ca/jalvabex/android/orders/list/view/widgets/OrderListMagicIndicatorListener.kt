/*
 * A callback that reports the newly selected indicator position.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

interface OrderListMagicIndicatorListener {
    fun onChangeToSelectedPosition(index: Int)
}
