/*
 * Copies a pickup point's address text, latitude, longitude, detail and business address into the
 * order request through one pickupAddress call.
 */
package com.ca.jalvabex.customer.app.p_order.create.view

import com.ca.jalvabex.model.address.PickupPointsBean
import com.ca.jalvabex.model.order.create.request.CreateOrderRequestDsl

class CreateOrderPickupAddressAction(val address: PickupPointsBean) : Function1<CreateOrderRequestDsl, Unit> {

    override fun invoke(requestPreOrder: CreateOrderRequestDsl) {
        requestPreOrder.pickupAddress(
            address.address,
            address.latitude,
            address.longitude,
            address.detailAddress,
            address.businessAddress
        )
    }
}
