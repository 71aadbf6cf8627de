/*
 * Callbacks an unpaid order card uses to open order or restaurant details and report status button
 * clicks.
 */
package com.ca.jalvabex.android.orders.list.view.widgets.card

import com.ca.jalvabex.model.order.common.StatusOptButton

interface OrderListCardUnpaidListener {

    /**
     * 跳转订单详情页
     */
    fun goToOrderDetailActivity();

    /**
     * 跳转到餐厅详情页
     */
    fun goToRestaurantDetailActivity()

    fun onOrderButtonsClick(buttonBean: StatusOptButton)

}
