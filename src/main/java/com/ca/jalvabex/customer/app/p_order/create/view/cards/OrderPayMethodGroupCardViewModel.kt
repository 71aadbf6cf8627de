package com.ca.jalvabex.customer.app.p_order.create.view.cards

import com.ca.jalvabex.model.order.create.PreOrderAdditionalChargeEntity
import com.ca.jalvabex.model.order.create.PreOrderAgencyPayEntity

/**
 * 支付方式
 */
data class OrderPayMethodGroupCardViewModel(
    val payDiscountInfoList: List<PreOrderAdditionalChargeEntity>?,
    val payAgencyPayEntity: PreOrderAgencyPayEntity?
)
