/*
 * Immutable holder for the immediate-time card: shipping type, optional time item and tip, edit
 * permission, and the estimated-time text.
 */
package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.customer.app.order.model.OrderDeliveryTimeEntity
import com.ca.jalvabex.model.order.create.PreOrderTimeTipEntity

data class OrderImmediatelyTimeCardModel (
    val shippingType: Int,
    val data: OrderDeliveryTimeEntity.TimeItemEntity?,
    val couldEditOrderTime: Boolean,
    val desc: PreOrderTimeTipEntity?,
    val flashEstimatedTime: String?)
