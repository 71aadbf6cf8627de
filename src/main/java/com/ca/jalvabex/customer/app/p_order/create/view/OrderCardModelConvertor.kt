/*
 * Converts a pre-order entity into a card model of type M.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderEntity

interface OrderCardModelConvertor<M> {
    fun convert(data: PreOrderEntity): M
}
