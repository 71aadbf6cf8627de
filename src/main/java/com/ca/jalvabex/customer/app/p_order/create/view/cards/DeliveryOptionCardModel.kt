package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.OrderDeliveryOptionModel
import com.ca.jalvabex.model.order.create.PreOrderAddressEntity

/**
 * 配送方式card的数据对象
 *
 * @property shippingType 配送方式
 * @property data 外带、配送、自取等数据
 * @property address 地址
 */
data class DeliveryOptionCardModel(
    val shippingType: Int,
    val data: OrderDeliveryOptionModel?,
    val address: PreOrderAddressEntity?,
)
