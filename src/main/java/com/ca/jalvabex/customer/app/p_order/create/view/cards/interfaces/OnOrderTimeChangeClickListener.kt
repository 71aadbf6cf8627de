/*
 * Callback carrying the PreOrderTimeEntity for which the user asked to change the delivery time.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderTimeEntity

interface OnOrderTimeChangeClickListener {

    /* 选择送餐时间点击事件 */
    fun onChangeTime(time: PreOrderTimeEntity)
}
