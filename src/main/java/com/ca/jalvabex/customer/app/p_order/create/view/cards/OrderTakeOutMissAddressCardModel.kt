/*
 * Immutable card data: whether the address may be changed, an optional suggested address, the
 * shipping type and the batch identifiers.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.SuggestAddressEntity

data class OrderTakeOutMissAddressCardModel(
    val addressModifyEnable: Boolean,
    val suggestAddress: SuggestAddressEntity?,
    val shippingType: Int,
    val bulkSn: String?,
    val batchCode: String?
)
