/*
 * Callback for status button taps; as a fun interface, it can be given as a lambda.
 */
package com.ca.jalvabex.android.orders.list.view.adapter

import com.ca.jalvabex.model.order.common.StatusOptButton

fun interface OrderStatusButtonsListener {
    /**
     * 状态按钮点击事件
     */
    fun onOrderButtonsClick(buttonBean: StatusOptButton)
}
