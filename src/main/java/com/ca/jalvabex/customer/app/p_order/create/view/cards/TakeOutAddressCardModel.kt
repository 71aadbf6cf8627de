/*
 * Holds what the take-out address card shows: a nullable address, whether it is editable, shipping
 * type, bulkSn and batchCode.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderAddressEntity

data class TakeOutAddressCardModel(
    val addressModifyEnable: Boolean,
    val address: PreOrderAddressEntity?,
    val shippingType: Int,
    val bulkSn: String?,
    val batchCode: String?
)
