/*
 * Callback fired when a delivery option is clicked. It passes the chosen option model and the
 * current address, which may be null.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import com.ca.jalvabex.model.order.create.PreOrderAddressEntity

interface OnDeliveryOptionCardClickListener {

    /*
       配送选项点击
     */
    fun onDeliveryOptionClick(data: OrderDeliveryOptionModel, address: PreOrderAddressEntity?)
}
