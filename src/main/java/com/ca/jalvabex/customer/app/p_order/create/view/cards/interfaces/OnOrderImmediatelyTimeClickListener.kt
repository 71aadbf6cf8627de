/*
 * Callback carrying the time item chosen for immediate delivery, a nested type of
 * OrderDeliveryTimeEntity.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity

interface OnOrderImmediatelyTimeClickListener {
    /*
      立即配送时间控制
    */
    fun onSelectedImmediately(selectTime:OrderDeliveryTimeEntity.TimeItemEntity)

}
