/*
 * Callbacks a host implements for order search and uDesk.
 */
package com.ca.jalvabex.android.orders.list.view.widgets

interface OrderListTitleListener {

    /**
     *订单搜索
     */
    fun goToOrderSearchActivity()

    /**
     * uDesk
     */
    fun goToUDesk()
}
