/*
 * Holds the whole pick-up group's input in one model, which the group card view splits into
 * separate models for its child cards.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.p_order.create.model.PreOrderTimeEntity
import com.ca.jalvabex.model.order.create.PreOrderAddressEntity

data class OrderPickUpAddressGroupCardModel(
    val modifyAddressEnable: Boolean,
    val shippingType: Int,
    val address: PreOrderAddressEntity?,
    val bulkSn: String?,
    val addressType: String?,
    val time: PreOrderTimeEntity?,
    val restaurantLogo: String?
)
