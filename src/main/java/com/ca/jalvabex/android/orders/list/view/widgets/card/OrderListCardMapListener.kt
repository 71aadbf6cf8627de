/*
 * Callbacks the map order card fires when its header, status text or a bottom order button is
 * tapped.
 */
package com.ca.jalvabex.android.orders.list.view.widgets.card

import com.ca.jalvabex.model.order.common.StatusOptButton

interface OrderListCardMapListener {
    //去餐厅页面
    fun goToRestaurantDetailActivity()


    //去订单详情
    fun goToOrderDetailActivity()

    //订单底部按钮
    fun onOrderButtonsClick(buttonBean: StatusOptButton)
}
