/*
 * Applies a bulk address to an order request: its id, converted to a string, goes to addressId and
 * its bulkSn to bulkSn.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import com.ca.jalvabex.customer.app.address.model.BulkAddressBean
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class CreateOrderBatchLotAddressAction(val address: BulkAddressBean) :
        Function1<CreateOrderRequestDsl, Unit>{

    override fun invoke(requestPreOrder: CreateOrderRequestDsl) {
        requestPreOrder.addressId("${address.id}")
        requestPreOrder.bulkSn(address.bulkSn)
    }
}
