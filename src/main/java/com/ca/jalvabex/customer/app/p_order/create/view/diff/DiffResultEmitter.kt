package com.ca.jalvabex.customer.app.p_order.create.view.diff

import com.ca.jalvabex.customer.app.order.model.ConfirmOrderParams

/**
 * A view that takes a new pre-order result and hands each part to the card that shows it.
 */
interface DiffResultEmitter<T> {
    fun submitData(params: ConfirmOrderParams?, mShippingType: Int, source: T)
}
