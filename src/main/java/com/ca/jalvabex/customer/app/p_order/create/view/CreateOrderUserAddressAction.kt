/*
 * Points the order request at a saved user address by id, converting it to a string, and resets
 * delivery options, the call-phone flag and groupon settings.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl
import com.ca.jalvabex.model.user.UserAddressModel

class CreateOrderUserAddressAction(private val address: UserAddressModel) : (CreateOrderRequestDsl) -> Unit {
    override fun invoke(requestPreOrder: CreateOrderRequestDsl) {
        requestPreOrder.addressId("${address.id}")
        requestPreOrder.deliveryOptionInfo(null, null, null, null)
        requestPreOrder.isNeedCallPhone(null)
        requestPreOrder.clearGroupon()
    }
}
