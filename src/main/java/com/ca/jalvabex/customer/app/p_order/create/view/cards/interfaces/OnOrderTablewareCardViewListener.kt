/*
 * Callback fired when the tableware card is clicked, carrying its non-null tableware info entity.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards.interfaces

import com.ca.jalvabex.model.order.create.PreOrderTablewareInfoEntity

interface OnOrderTablewareCardViewListener {
    fun onTablewareClick(entity: PreOrderTablewareInfoEntity)
}
