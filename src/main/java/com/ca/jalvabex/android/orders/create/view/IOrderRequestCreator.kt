/*
 * Implementers fill the order request for the given shipping type.
 */
package com.ca.jalvabex.android.orders.create.view

import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

internal interface IOrderRequestCreator {
    fun toRequest(shippingType: Int, request: CreateOrderRequestDsl)
}
